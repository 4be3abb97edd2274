/*
 * Checks the fixed endpoint URLs built from host constants, several arithmetic, table and string
 * helpers of CommonUtils, and that those helpers treat a zero argument as null.
 */
package com.anythink.core.common.host

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HostsTest {
    @Test
    fun urlsAreBuiltFromTheirHosts() {
        assertEquals("https://tk.adsdk.example/v1/open/tk", ApiHosts.trackingUrl)
        assertEquals("https://api.adsdk.example/v2/open/placement", ApiHosts.placementUrl)
        assertEquals("https://adx.adsdk.example/bid", ApiHosts.bidUrl)
    }

    @Test
    fun protobufSizeAndHashArithmetic() {
        // 300 needs two 7-bit groups, a negative int always 5 bytes.
        assertEquals(1 + 2 + 3 + 2, CommonUtils.computeFieldSize(300, 1, 2, 3))
        assertEquals(5, CommonUtils.computeFieldSize(-1, 0, 0, 0))
        // Long 5 hashes to 5, which plus 3 gives 8, times 2 gives 16.
        assertEquals((5 + 3) * 2, CommonUtils.hashCombine(5L, 3, 2))
        // Long.hashCode folds the high word into the low one: 1 xor 1 = 0.
        assertEquals(7, CommonUtils.hashCombine(0x1_0000_0001L, 7, 1))
    }

    @Test
    fun kindTablesAndListHelpers() {
        // A nonzero kind index comes back unchanged, while zero throws, as the last test shows.
        assertEquals(3, CommonUtils.toKindIndex(3))
        assertEquals("FAKE_OVERRIDE", CommonUtils.memberKindName(2))
        // A kind outside the table gives the four-letter string "null", not a null reference.
        assertEquals("null", CommonUtils.memberKindName(9))
        // Counting 2 from the end of five items gives index 5 - 2 = 3, which is "d".
        assertEquals("d", CommonUtils.getFromEnd(2, listOf("a", "b", "c", "d", "e")))
        assertTrue(CommonUtils.isSpecialType(4))
        assertFalse(CommonUtils.isSpecialType(5))
        // toString is needed because the helper returns a builder rather than a String.
        assertEquals("<1,2>", CommonUtils.buildIntPairString(1, 2, "<", ",", ">").toString())
        assertEquals("t\u0131tle", CommonUtils.toLowerCaseLocale(Locale.ROOT, "", "TITLE", Locale("tr"), ""))
    }

    @Test
    fun zeroFailsTheNullChecks() {
        // Zero takes the null branch and throws with the message "<name> must not be null".
        val e = runCatching { CommonUtils.checkNotNull(0, "view") }.exceptionOrNull()
        assertEquals("view must not be null", e?.message)
        assertTrue(runCatching { CommonUtils.toKindIndex(0) }.exceptionOrNull() is NullPointerException)
        // -1 counts as non-null, so no exception is thrown.
        CommonUtils.checkNotNull(-1, "view")
    }
}
