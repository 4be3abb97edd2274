/*
 * Wraps another Substitution and forwards substitution, annotation replacement, error and
 * definite-non-null queries to it. Nullability is reported from its own markedNullable flag and
 * not from the delegate.
 */
package types

import annotations.Annotations
import app.share.helpers.ShareUtils.Companion.captureIfNeeded
import descriptors.ParameterDescriptor
import typesystem.KotlinType

class DelegatingType(
    val delegate: Substitution,
    val markedNullable: Boolean
) : Substitution() {
    /**
     * Ignores delegate.isMarkedNullable, so only this flag decides nullability.
     */
    override val isMarkedNullable: Boolean
        get() = markedNullable

    override fun substituteArgument(position: Int, topLevelType: KotlinType): KotlinType = delegate.substituteArgument(position, topLevelType)
    override fun replaceAnnotations(newAnnotations: Annotations): Annotations = delegate.replaceAnnotations(newAnnotations)
    override val isError: Boolean
        get() = delegate.isError
    /**
     * Comes from the delegate while isMarkedNullable does not, so the two values can disagree.
     */
    override val isDefinitelyNotNull: Boolean
        get() = delegate.isDefinitelyNotNull

    // Wraps the delegate's projection using the key's parameter descriptor, if it has one
    override fun capture(type: KotlinType?): TypeProjection? = delegate.capture(type)?.let { captureIfNeeded(it, type!!.constructor.descriptor as? ParameterDescriptor) }
}
