/*
 * Builds placeholder types for values whose type cannot be resolved: createErrorType fills a
 * kind's format pattern into a message, and ErrorType carries it as a type with no arguments,
 * empty attributes and a constructor without descriptor, printing that message as its text.
 */
package errors

import refinement.KotlinTypeRefiner
import results.MemberScope
import scopes.ScopeFactory
import types.ClassicTypeConstructor
import types.TypeProjection
import typesystem.SimpleTypeBase
import typesystem.TypeAttributes

enum class ErrorTypeKind(val debugMessage: String) {
    ERROR_CONSTANT_VALUE("%s"),
    INTERSECTION_OF_ERROR_TYPES("Intersection of error types %s"),
}

/**
 * For INTERSECTION_OF_ERROR_TYPES with the parameter "A", the message is "Intersection of error
 * types A"; each pattern holds one %s, so calling with no parameters throws from String.format.
 */
object ErrorTypes {
    @JvmStatic
    fun createErrorType(kind: ErrorTypeKind, vararg formatParams: String): ErrorType =
        ErrorType(kind, String.format(kind.debugMessage, *formatParams))
}

/** A type that could not be resolved; it prints its message. */
class ErrorType(
    val kind: ErrorTypeKind,
    val debugMessage: String,
    override val isMarkedNullable: Boolean = false
) : SimpleTypeBase() {
    override val constructor: ClassicTypeConstructor = object : ClassicTypeConstructor {
        override val descriptor: Any? get() = null
    }
    override val arguments: List<TypeProjection> get() = emptyList()
    override val memberScope: MemberScope get() = ScopeFactory.create(0, true)
    override val attributes: TypeAttributes get() = TypeAttributes.EMPTY
    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner) = this
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) = this
    override fun makeNullableSimpleType(newNullability: Boolean) = makeNullableAsSpecified(newNullability)
    /**
     * Returns this when the nullability already matches, else a new ErrorType with the same kind
     * and message.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean) =
        if (newNullability == isMarkedNullable) this else ErrorType(kind, debugMessage, newNullability)
    override fun replaceAttributes(newAttributes: TypeAttributes) = this
    override fun toString() = debugMessage
}
