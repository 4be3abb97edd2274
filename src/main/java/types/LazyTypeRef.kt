/*
 * Stands in for a type whose computation runs only when one of its members is first read; each
 * later read forwards to that one computed result.
 */
package types

import refinement.KotlinTypeRefiner
import storage.LockedStorage
import typesystem.KotlinType

/** A type computed on first use (kotlin-reflect's LazyWrappedType); every member reads the computed type. */
class LazyTypeRef(private val storage: LockedStorage, computation: () -> KotlinType) : KotlinType() {
    /**
     * A default lazy is synchronized, so the computation runs once even across threads; if it
     * throws, the next read runs it again.
     */
    private val delegate by lazy(computation)

    override val constructor get() = delegate.constructor
    override val arguments get() = delegate.arguments
    override val isMarkedNullable get() = delegate.isMarkedNullable
    override val memberScope get() = delegate.memberScope
    override val attributes get() = delegate.attributes
    /**
     * Refining also stays lazy: the wrapped type is computed only when the refined type is first
     * read.
     */
    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType =
        LazyTypeRef(storage) { delegate.refineType(kotlinTypeRefiner) }

    override fun toString(): String = delegate.toString()
}
