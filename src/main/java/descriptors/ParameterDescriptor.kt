package descriptors

/** A type parameter (also written typeparams.TypeParam); variance() uses the projection kinds. */
interface ParameterDescriptor {
    fun variance(): Int
}
