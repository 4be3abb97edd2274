package helpers

object ObjectHelpers {
    /** Appends [value] (null as "null") and then [suffix], and returns the whole text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: String?, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
