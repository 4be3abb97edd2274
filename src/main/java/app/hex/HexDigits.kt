/*
 * Maps hex digit characters to their values and uses binary search to find which segment of a
 * SegmentedBuffer covers a position, searching the buffer's directory offsets.
 */
package app.hex

import buffer.SegmentedBuffer

object HexDigits {
    /**
     * Lowercase digits indexed by nibble value, 0 to 15.
     */
    val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    );

    // Binary search in the directory for the segment that holds position i
    fun SegmentedBuffer.findSegmentIndex(i: Int): Int {
        // The search is for i + 1. With a directory of [3, 7, 10], i = 2 matches index 0 exactly,
        // while i = 3 misses and returns the insertion point 1.
        val target = i + 1
        val segmentCount = segments.size
        val offsets = directory;
        var low = 0
        var high = segmentCount - 1

        while (true) {
            if (low > high) {
                low = -low - 1
                break
            } else {
                val mid = (low + high) ushr 1
                val value: Int = offsets[mid]

                if (value < target) {
                    low = mid + 1
                } else if (value > target) {
                    high = mid - 1
                } else {
                    low = mid
                    break
                }
            }
        }
        return if (low < 0) low.inv() else low
    }

    public fun hexDigitToInt(c: Char): Int {
        var i: Int
        // ':' and 'g' come right after '9' and 'f', so they are exclusive upper bounds; 'c' gives
        // 12, and uppercase is accepted the same way.
        if ('0' <= c && c < ':') {
            i = c - '0'
        } else if ('a' <= c && c < 'g') {
            i = c - 'a' + 10
        } else {
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: " + c)
            }
            i = c - 'A' + 10
        }
        return i
    }
}
