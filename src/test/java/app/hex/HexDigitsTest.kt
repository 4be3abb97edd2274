/*
 * Checks HexDigits in two areas. It covers the lowercase digit table and decoding a single hex
 * character in either case, with an error naming any other character. It also covers
 * findSegmentIndex, which maps a byte position to the SegmentedBuffer segment that holds it.
 */
package app.hex

import app.hex.HexDigits.findSegmentIndex
import buffer.SegmentedBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HexDigitsTest {
    @Test
    fun digitsDecodeInBothCases() {
        assertEquals("0123456789abcdef", String(HexDigits.HEX_DIGITS))
        assertEquals(7, HexDigits.hexDigitToInt('7'))
        assertEquals(11, HexDigits.hexDigitToInt('B'))
        assertEquals(15, HexDigits.hexDigitToInt('f'))
        val e = assertThrows(IllegalArgumentException::class.java) { HexDigits.hexDigitToInt('g') }
        assertEquals("Unexpected hex digit: g", e.message)
    }

    @Test
    fun segmentHoldingAPosition() {
        // Segments of 3, 4 and 3 bytes end at 3, 7 and 10: bytes 0-2, 3-6 and 7-9.
        val buffer = SegmentedBuffer(arrayOf(ByteArray(3), ByteArray(4), ByteArray(3)), intArrayOf(3, 7, 10))
        with(HexDigits) {
            // Each pair of positions is the first and last byte of one segment, so an off-by-one
            // at any boundary changes the result list.
            assertEquals(listOf(0, 0, 1, 1, 2, 2), listOf(0, 2, 3, 6, 7, 9).map { buffer.findSegmentIndex(it) })
        }
    }
}
