/*
 * Checks that a ULongArray built over raw Long values reads the Long -1 as ULong.MAX_VALUE in
 * contains, toList and containsAll, and that FailureResult compares and prints by the exception it
 * holds.
 */
package app.unsigned

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ULongArrayTest {
    @Test
    fun holdsULongMaxAsMinusOne() {
        // ULong.MAX_VALUE is 2^64 - 1: all 64 bits set, the same bits as the Long -1.
        val array = ULongArray(longArrayOf(-1L, 5L))
        assertTrue(array.contains(ULong.MAX_VALUE))
        assertEquals(listOf(ULong.MAX_VALUE, 5uL), array.toList())
        assertTrue(array.containsAll(listOf(5uL, ULong.MAX_VALUE)))
        // containsAll needs every element to be present, so the single missing 6 makes it false.
        assertFalse(array.containsAll(listOf(5uL, 6uL)))
    }

    @Test
    fun failureEqualsByItsException() {
        val e = IllegalStateException("x")
        assertEquals(FailureResult(e), FailureResult(e))
        // Throwable keeps identity equality, so a second exception with the same message gives a
        // different result.
        assertNotEquals(FailureResult(e), FailureResult(IllegalStateException("x")))
        assertEquals("Failure(java.lang.IllegalStateException: x)", FailureResult(e).toString())
    }
}
