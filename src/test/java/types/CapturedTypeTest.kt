/*
 * Builds a captured type from a hand-written projection and checks its printed form, its empty
 * argument list, and its nullability: asking for non-null returns the same instance, while asking
 * for nullable gives a new type that shares the constructor.
 */
package types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import refinement.KotlinTypeRefiner
import typesystem.TypeAttributes

class CapturedTypeTest {
    /**
     * type() throws, so the passing test shows that construction, printing and the nullability
     * change never ask for the projected type.
     */
    private val projection = object : TypeProjection {
        override fun kind() = 2
        override fun isStar() = false
        override fun type() = throw AssertionError()
        override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) = this
        override fun toString() = "in T"
    }

    @Test
    fun capturedTypePrintsItsProjectionAndNullability() {
        val captured = CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes.EMPTY)
        assertEquals("Captured(in T)", captured.toString())
        assertTrue(captured.arguments.isEmpty())
        // The type is already non-null, so no new instance is made.
        assertSame(captured, captured.makeNullableAsSpecified(false))
        val nullable = captured.makeNullableAsSpecified(true)
        assertEquals("Captured(in T)?", nullable.toString())
        // The nullable copy keeps the original constructor instance.
        assertSame(captured.constructor, nullable.constructor)
    }
}
