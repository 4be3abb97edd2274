// Stand-ins for kotlin-reflect's NullabilityAnnotationStatesImpl lookup function and LookupLocation.
package lookup

class StateLookupFunction(val owner: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = null
}

enum class LookupLocation { FROM_JAVA_LOADER }
