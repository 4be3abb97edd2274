// Stand-in for kotlin-reflect's Variance -> TypeVariance conversion (both use the projection kinds).
package variance

object VarianceConverter {
    @JvmStatic
    fun convert(variance: Int): Int = variance
}
