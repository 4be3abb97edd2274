package descriptors

/** A type parameter; variance() uses the projection kinds. */
interface ParameterDescriptor {
    fun variance(): Int
}
