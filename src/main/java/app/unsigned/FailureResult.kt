/*
 * Wraps a Throwable as a serializable value whose equality, hash and text all come from that
 * exception.
 */
package app.unsigned

import java.io.Serializable

class FailureResult(
    @JvmField
    val exception: Throwable
) : Serializable {
    override fun equals(other: Any?): Boolean = other is FailureResult && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
