/*
 * Class reference constant that wraps an ArrayClassId. Equality and hashing delegate to it, so two
 * values match when both class name and dimensions match.
 */
package app.model.constant

class NormalClassValue(
        val value: ArrayClassId
): ClassReferenceValue() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NormalClassValue) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "NormalClass(value=$value)"
}
