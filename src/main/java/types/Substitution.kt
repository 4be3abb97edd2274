package types

import annotations.Annotations
import typesystem.KotlinType

/** Maps types to projections (kotlin-reflect's TypeSubstitution); the open members are its defaults. */
abstract class Substitution {
    open val isMarkedNullable: Boolean
        get() = false
    open val isError: Boolean
        get() = false
    open val isDefinitelyNotNull: Boolean
        get() = false

    open fun substituteArgument(position: Int, topLevelType: KotlinType): KotlinType = topLevelType
    open fun replaceAnnotations(newAnnotations: Annotations): Annotations = newAnnotations
    abstract fun capture(type: KotlinType?): TypeProjection?
}
