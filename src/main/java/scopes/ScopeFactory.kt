package scopes

import results.ResultBox

/** Makes the empty scope of error and captured types (kotlin-reflect's ErrorUtils.createErrorScope). */
object ScopeFactory {
    @JvmStatic
    fun create(kind: Int, throwing: Boolean): ResultBox = ErrorScope(kind, throwing)
}

/** A scope with no members; [throwing] tells whether lookups in it should fail. */
class ErrorScope(val kind: Int, val throwing: Boolean) : ResultBox
