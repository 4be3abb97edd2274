package matchers

import results.MemberScope

/** The scope with no members (kotlin-reflect's MemberScope.Empty). */
object EmptyScope : MemberScope

/** The members of several scopes, searched in order (kotlin-reflect's ChainedMemberScope). */
class ChainedScope(val debugName: String, val scopes: Array<MemberScope>) : MemberScope {
    override fun toString(): String = debugName
}

/** The scope of an intersection type, over the chained scope of its parts (kotlin-reflect's TypeIntersectionScope). */
class IntersectionScope(val workerScope: MemberScope) : MemberScope
