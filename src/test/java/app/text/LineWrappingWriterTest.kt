package app.text

import java.io.StringWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class LineWrappingWriterTest {
    @Test
    fun plainLineFoldsAt75WithCrlfAndSpace() {
        val sw = StringWriter()
        LineWrappingWriter(sw).write("a".repeat(100))
        // 75 characters fill the first line; the other 25 follow on a continuation line starting with a space.
        assertEquals("a".repeat(75) + "\r\n " + "a".repeat(25), sw.toString())
    }

    @Test
    fun quotedPrintableNeverSplitsAnEscape() {
        val sw = StringWriter()
        val text = ("a".repeat(73) + "é" + "b".repeat(26)).toCharArray()
        LineWrappingWriter(sw).writeWrapped(text, 0, text.size, true, Charsets.UTF_8)
        // é is =C3=A9 in UTF-8. QP lines hold 74 characters before the soft-break '=': the 74th is the
        // '=' of =C3, so the break moves past "C3". Continuation lines get no leading space.
        assertEquals("a".repeat(73) + "=C3=\r\n=A9" + "b".repeat(26), sw.toString())
    }
}
