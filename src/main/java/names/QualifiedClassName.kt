package names

/** A class id such as "kotlin/Int"; compared and printed by its text. */
data class QualifiedClassName(val value: String) {
    override fun toString() = value
}
