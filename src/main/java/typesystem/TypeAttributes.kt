package typesystem

/** Attributes attached to a type; only the empty set is used. */
class TypeAttributes private constructor() {
    companion object {
        @JvmField
        val EMPTY = TypeAttributes()
    }
}
