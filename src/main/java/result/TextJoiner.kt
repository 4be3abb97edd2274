package result

object TextJoiner {
    /** Joins a prefix and a text, e.g. "UnityScar" + query. */
    @JvmStatic
    fun combine(prefix: String, text: String): String = prefix + text
}
