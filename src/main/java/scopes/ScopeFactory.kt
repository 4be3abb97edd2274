package scopes

import results.MemberScope

/** Makes the empty scope of error and captured types (kotlin-reflect's ErrorUtils.createErrorScope). */
object ScopeFactory {
    @JvmStatic
    fun create(kind: Int, throwing: Boolean): MemberScope = ErrorScope(kind, throwing)
}

/** A scope with no members; [throwing] tells whether lookups in it should fail. */
class ErrorScope(val kind: Int, val throwing: Boolean) : MemberScope
