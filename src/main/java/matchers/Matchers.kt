package matchers

import results.ResultBox

/** The scope with no members (kotlin-reflect's MemberScope.Empty). */
object NoneTypeMatcher : ResultBox

/** The members of several scopes, searched in order (kotlin-reflect's ChainedMemberScope). */
class AnyOfTypeMatcher(val debugName: String, val scopes: Array<ResultBox>) : ResultBox {
    override fun toString(): String = debugName
}

/** The scope of an intersection type, over the chained scope of its parts (kotlin-reflect's TypeIntersectionScope). */
class NotTypeMatcher(val workerScope: ResultBox) : ResultBox
