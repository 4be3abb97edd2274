package scopes

import matchers.EmptyScope
import results.MemberScope

/** Builds lists of member scopes (kotlin-reflect's listOfNonEmptyScopes). */
object ScopeLists {
    /** The given scopes without the empty scope, in order. */
    @JvmStatic
    fun nonEmptyScopes(scopes: List<MemberScope>): ScopeList = ScopeList(scopes.filter { it !== EmptyScope })
}

/** A list of scopes (kotlin-reflect's SmartList); itemCount is its size. */
class ScopeList(items: List<MemberScope>) : ArrayList<MemberScope>(items) {
    val itemCount: Int
        get() = size
}
