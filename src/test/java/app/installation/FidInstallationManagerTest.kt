/*
 * Exercises FidInstallationManager in the two roles its constructors show. Built from cue lists
 * and event times, it answers subtitle queries. Built from a signature builder and a class name,
 * its function() records an enhanced method signature. The subtitle data repeats the time 10 to
 * pin down how lookups treat equal times.
 */
package app.installation

import com.google.android.exoplayer2.text.Cue
import enhancement.EnhancementInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signatures.SignatureEnhancementBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FidInstallationManagerTest {

    @Test
    fun subtitleEventTimesAndCues() {
        val atZero = ArrayList<Cue>()
        val atTen = ArrayList<Cue>()
        val atTwenty = ArrayList<Cue>()
        // Times 0, 10, 10 and 20 with one cue list each; both entries at 10 share the atTen list.
        val subtitle = FidInstallationManager(listOf(atZero, atTen, atTen, atTwenty), listOf(0L, 10L, 10L, 20L))

        assertEquals(4, subtitle.eventTimeCount)
        assertEquals(20L, subtitle.getEventTime(3))
        // first time strictly after: both 10s are skipped
        assertEquals(3, subtitle.getNextEventTimeIndex(10L))
        // 5 lies between 0 and 10, so the first later time is at index 1.
        assertEquals(1, subtitle.getNextEventTimeIndex(5L))
        // No time comes after 25, so -1 is returned.
        assertEquals(-1, subtitle.getNextEventTimeIndex(25L))
        // cues of the latest time not after timeUs; none before the first time
        assertSame(atTen, subtitle.getCues(15L))
        assertSame(atTwenty, subtitle.getCues(20L))
        assertTrue(subtitle.getCues(-1L).isEmpty())
    }

    @Test(expected = IllegalArgumentException::class)
    fun eventTimeIndexOutOfRangeIsRejected() {
        // With a single event time only index 0 is valid, so asking for index 1 must throw
        // IllegalArgumentException.
        FidInstallationManager(emptyList<Any>(), listOf(0L)).getEventTime(1)
    }

    @Test
    fun functionRecordsEnhancementSignature() {
        val builder = SignatureEnhancementBuilder()
        val owner = FidInstallationManager(builder, "java/util/Map")
        owner.function("getOrDefault") {
            it.parameters.add("java/lang/Object" to "key")
            // An int parameter with no name attached; the null is kept in its place in the info's
            // parameter list.
            it.parameters.add("I" to null)
            it.returnType = "java/lang/Object" to "result"
        }
        assertEquals(
            mapOf("java/util/Map.getOrDefault(Ljava/lang/Object;I)Ljava/lang/Object;" to EnhancementInfo("result", listOf("key", null))),
            builder.signatures
        )
    }
}
