/*
 * Tests how Dolby Vision config bytes are parsed into codec strings, the text that a CodecString's
 * kind number gives, and how handleEmoji answers and changes a rasterizer's cache flags depending
 * on whether the span matches its text.
 */
package media.codec

import androidx.emoji2.text.ZSASZZSsas_2
import com.google.android.exoplayer2.util.ParsableByteArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CodecStringTest {
    /**
     * Each int is truncated to a byte. The result is null when parsing yields null.
     */
    private fun codecOf(vararg bytes: Int) =
        CodecString.parseCodec(ParsableByteArray(ByteArray(bytes.size) { bytes[it].toByte() }))?.getText()

    @Test
    fun dolbyVisionConfigGivesItsCodecString() {
        // 0x09 = 0000 1001: profile 4 (bits 7-1), level high bit 1; 0x28 = 00101 000: level low bits 5 -> 32 + 5 = 37.
        assertEquals("dvhe.04.37", codecOf(0, 0, 0x09, 0x28))
        // Profile 8 is HEVC; level 1 gets a leading zero.
        assertEquals("hev1.08.01", codecOf(0, 0, 0x10, 0x08))
        // 0x12 = 0001 0010 gives profile 9 with level high bit 0, and 0x08 = 00001 000 gives level
        // 1, so profile 9 maps to avc3.
        assertEquals("avc3.09.01", codecOf(0, 0, 0x12, 0x08))
        // Profile 6 has no codec.
        assertNull(codecOf(0, 0, 0x0C, 0x08))
    }

    @Test
    fun kindsShapeTheStoredText() {
        // Kind 8 puts "UnityScar" before the stored text.
        assertEquals("UnityScarq", CodecString("q", 8).getText())
        // Kind 1 wraps the text in angle brackets.
        assertEquals("<v>", CodecString("v", 1).toString())
        val sb = StringBuilder()
        // Kind 3 uses the stored text as the separator between the string forms of the elements
        // and appends the result to the builder.
        CodecString(", ", 3).appendJoined(sb, arrayListOf("a", 1))
        assertEquals("a, 1", sb.toString())
    }

    @Test
    fun matchingSpanMarksTheRasterizer() {
        val rasterizer = ZSASZZSsas_2().apply { mCache = 0b1011 }
        val codec = CodecString("ab", 3)
        // Characters 0 to 2 are "xa", which does not match "ab", so the call returns true and the
        // cache is left unchanged.
        assertTrue(codec.handleEmoji("xaby", 0, 2, rasterizer))
        assertEquals(0b1011, rasterizer.mCache)
        // Characters 1 to 3 are "ab", a match, so the call returns false and the cache changes
        // from 1011 to 0111: bit 3 is cleared and bit 2 is set.
        assertFalse(codec.handleEmoji("xaby", 1, 3, rasterizer))
        assertEquals(0b0111, rasterizer.mCache)
    }
}
