package types

import refinement.KotlinTypeRefiner
import typesystem.KotlinType

/**
 * A type argument that is not a star (kotlin-reflect's TypeProjectionImpl). Kinds are the variances
 * numbered from 1: 1 invariant, 2 in, 3 out; the one-argument form is invariant.
 */
class ProjectedArg(private val kind: Int, private val type: KotlinType) : TypeProjection {
    constructor(type: KotlinType) : this(1, type)

    override fun kind(): Int = kind
    override fun isStar(): Boolean = false
    override fun type(): KotlinType = type
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection =
        ProjectedArg(kind, type.refineType(kotlinTypeRefiner))

    override fun toString(): String = "$kind $type"
}
