/*
 * Pairs a class name with an array nesting depth. Equality and hashing use both fields.
 */
package app.model.constant

import names.QualifiedClassName

class ArrayClassId(
        val classId: QualifiedClassName,
        val dimensions: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArrayClassId) {
            return false
        }
        if (classId != other.classId) {
            return false
        }
        return dimensions == other.dimensions
    }

    override fun hashCode(): Int = classId.hashCode() * 31 + dimensions.hashCode()

    override fun toString(): String {
        return buildString {
            // Wraps the name once per dimension: 2 gives kotlin/Array<kotlin/Array<X>>, where X is
            // classId's text, and 0 gives X alone.
            repeat(dimensions) { append("kotlin/Array<") }
            append(classId)
            repeat(dimensions) { append(">") }
        }
    }
}
