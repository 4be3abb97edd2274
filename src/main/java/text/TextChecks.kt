package text

/**
 * Null-safe text checks (android.text.TextUtils.isEmpty and a blank check).
 */
object TextChecks {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
