package types

import refinement.KotlinTypeRefiner
import typesystem.KotlinType

/** A type argument with its projection kind. */
interface TypeProjection {
    fun kind(): Int
    fun isStar(): Boolean
    fun type(): KotlinType
    fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection
}
