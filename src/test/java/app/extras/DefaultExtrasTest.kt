/*
 * Checks that a DefaultExtras built from another copies its entries at construction, so later
 * writes to the source never reach the copy.
 */
package app.extras

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultExtrasTest {
    @Test
    fun copiesTheInitialEntriesOnce() {
        val initial = DefaultExtras(0)
        assertTrue(initial.extras.isEmpty())
        initial.extras["key"] = 1
        val copy = DefaultExtras(initial)
        initial.extras["key"] = 2
        assertEquals(mapOf("key" to 1), copy.extras)
    }
}
