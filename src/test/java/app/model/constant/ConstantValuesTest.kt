package app.model.constant

import modules.ModuleScope
import names.QualifiedClassName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ConstantValuesTest {
    @Test
    fun valuesPrintAsKotlinSource() {
        assertEquals("\\u0041 ('A')", CharValue('A').toString())
        assertEquals("\\u000A ('\\n')", CharValue('\n').toString())
        // A control character has no printable form.
        assertEquals("\\u0000 ('?')", CharValue('\u0000').toString())
        assertEquals("5.toShort()", ShortValue(5).toString())
        val intId = QualifiedClassName("kotlin/Int")
        assertEquals("kotlin/Array<kotlin/Array<kotlin/Int>>", ArrayClassId(intId, 2).toString())
        // Zero dimensions leaves just the element class.
        assertEquals("kotlin/Int", ArrayClassId(intId, 0).toString())
        // Equality goes by content: a separately created class name with the same text gives an
        // equal value, but a different dimension count does not.
        assertEquals(NormalClassValue(ArrayClassId(intId, 1)), NormalClassValue(ArrayClassId(QualifiedClassName("kotlin/Int"), 1)))
        assertNotEquals(NormalClassValue(ArrayClassId(intId, 1)), NormalClassValue(ArrayClassId(intId, 2)))
    }

    @Test
    fun errorValueHasATypeButNoValue() {
        val error = ErrorTypeValue("bad constant")
        assertEquals("bad constant", error.toString())
        // A module whose builtInTypes throws, so the test fails if getType asks the module for
        // built-in types.
        val module = object : ModuleScope { override fun builtInTypes() = throw AssertionError() }
        assertEquals("bad constant", error.getType(module).toString())
        try {
            // constantValue() must throw UnsupportedOperationException; if it returns, the next
            // line fails the test.
            error.constantValue()
            throw AssertionError("no exception")
        } catch (expected: UnsupportedOperationException) {
        }
    }
}
