package results

/** A member scope of a type (kotlin-reflect's MemberScope). */
interface MemberScope
