// Stand-in for R8's unboxed-enum helpers: an unboxed enum value is its ordinal + 1.
package enums

object UnboxedEnums {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1

    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
