package scopes

import matchers.NoneTypeMatcher
import results.ResultBox

/** Builds lists of member scopes (kotlin-reflect's listOfNonEmptyScopes). */
object ShareLauncher {
    /** The given scopes without the empty scope, in order. */
    @JvmStatic
    fun nonEmptyMatchers(scopes: List<ResultBox>): ScopeList = ScopeList(scopes.filter { it !== NoneTypeMatcher })
}

/** A list of scopes (kotlin-reflect's SmartList); itemCount is its size. */
class ScopeList(items: List<ResultBox>) : ArrayList<ResultBox>(items) {
    val itemCount: Int
        get() = size
}
