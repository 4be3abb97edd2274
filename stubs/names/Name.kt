// Stand-in for kotlin-reflect's Name / FqName (a dotted name and its parent).
package names

class Name(val asString: String) {
    fun parent(): Name = Name(asString.substringBeforeLast('.', ""))

    companion object {
        @JvmStatic
        fun identifier(name: String): Name = Name(name)
    }
}
