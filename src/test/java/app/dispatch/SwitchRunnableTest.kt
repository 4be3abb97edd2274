/*
 * Exercises SwitchRunnable, whose first argument picks the job it runs on the other two. Kind 4
 * completes a task from a Callable, and kind 7 applies a seek map to a media period. Kind 9 forces
 * a send through a transport and then releases a latch. Kind 11 delivers request responses and
 * finishes a token refresh, and kind 14 shows an invalid-date error on a text field. Each test
 * builds the operands, calls run on the test thread and checks the effects on them, with no
 * executor involved.
 */
package app.dispatch

import android.app.Application
import android.util.Pair
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.facebook.AccessToken
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.SeekPoint
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.datepicker.zazzz_2
import common.TaskHolder
import core.ApiResponse
import core.RequestBatch
import core.RequestCallback
import core.TokenManager
import core.TokenRefreshCallback
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import media.SourceMediaPeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scheduling.ForcedSender
import transport.TransportImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchRunnableTest {
    private val unset = Long.MIN_VALUE + 1 // ExoPlayer's C.TIME_UNSET

    @Test fun callableOutcomeCompletesTheTask() {
        val ok = TaskCompletionSource<Any?>()
        val failed = TaskCompletionSource<Any?>()
        // The callable's return value becomes the task result, so 6 * 7 completes the task with
        // 42.
        SwitchRunnable(4, Callable { 6 * 7 }, TaskHolder(ok)).run()
        // The thrown IOException becomes the task's failure instead of escaping run.
        SwitchRunnable(4, Callable { throw IOException("io") }, TaskHolder(failed)).run()
        assertEquals(42, ok.task.result)
        assertEquals("io", failed.task.exception!!.message)
    }

    @Test fun seekMapSetsDurationAndLiveness() {
        val reports = ArrayList<List<Any>>()
        // The listener gets three values per call, and each call is recorded in order so that both
        // periods' reports can be checked at the end.
        val listener = SourceMediaPeriod.Listener { d, s, l -> reports.add(listOf(d, s, l)) }
        var prepares = 0
        val live = object : SourceMediaPeriod(listener) { override fun maybeFinishPrepare() { prepares++ } }
        // A map that cannot seek and has no known duration is the case that marks the period as
        // live.
        val unknownLength = SeekMap.Unseekable(unset)
        SwitchRunnable(7, live, unknownLength).run()
        assertSame(unknownLength, live.seekMap)
        assertTrue(live.isLive)
        // The live period gets data type 7; the non-live ICY period below gets 1.
        assertEquals(7, live.dataType)
        // The period was not prepared yet, so applying the seek map finishes preparing exactly
        // once.
        assertEquals(1, prepares)
        // ICY stream of known length: seeking is switched off, the duration is kept, and it was already prepared
        val icy = SourceMediaPeriod(listener).apply { icyHeaders = Any(); isLengthKnown = true; prepared = true }
        val seekable = object : SeekMap {
            override fun isSeekable() = true
            override fun getDurationUs() = 5_000_000L
            override fun getSeekPoints(timeUs: Long) = SeekMap.SeekPoints(SeekPoint.START)
        }
        // The ICY headers and the known length make the period replace this seekable map with one
        // that cannot seek, while it keeps the 5 s duration.
        SwitchRunnable(7, icy, seekable).run()
        assertFalse(icy.seekMap!!.isSeekable)
        assertEquals(5_000_000L, icy.durationUs)
        assertEquals(1, icy.dataType)
        // The first report is (unset, false, true) from the live period; the second is (5_000_000,
        // true, false) from the ICY one.
        assertEquals(listOf(listOf<Any>(unset, false, true), listOf<Any>(5_000_000L, true, false)), reports)
    }

    @Test fun forcedSendReleasesTheLatchWhenTheRuntimeIsMissing() {
        val latch = CountDownLatch(1)
        SwitchRunnable(9, ForcedSender(TransportImpl(TransportContext.builder().setBackendName("cct").build())), latch).run()
        // No transport runtime is set up, so the send cannot go through, yet the latch still
        // counts down and a thread waiting on it is not left blocked.
        assertEquals(0L, latch.count)
    }

    @Test fun tokenRefreshRebuildsOnlyTheCurrentToken() {
        val manager = TokenManager.provider.getInstance()
        // Constructed with dates in milliseconds, while the refresh result below gives its expiry
        // times in seconds.
        val old = AccessToken("old", "app", "user", listOf("a"), listOf("b"), listOf("c"), null, Date(1000), Date(0), Date(2000), "facebook")
        manager.currentToken = old
        val refresh = TokenRefreshCallback(old, manager).apply {
            refreshResult.accessToken = "new"
            refreshResult.expiresAt = 1700
            refreshResult.dataAccessExpirationTime = 1800L
            permissionsCallSucceeded.set(true)
            permissions.add("email")
            // The in-progress flag is set the way a running refresh would leave it, so the test
            // can check that kind 11 clears it.
            manager.refreshInProgress.set(true)
        }
        val batch = RequestBatch().apply { callbacks.add(refresh) }
        val response = ApiResponse(null)
        val delivered = ArrayList<ApiResponse>()
        // Each pair holds a callback and the response to hand it; the batch carries the refresh
        // callback that finishes afterwards.
        SwitchRunnable(11, arrayListOf(Pair(RequestCallback { delivered.add(it) }, response)), batch).run()
        val token = manager.currentToken!!
        assertEquals(listOf(response), delivered)
        // The application id, user id and graph domain carry over from the old token; only the
        // token string is replaced.
        assertEquals(listOf("new", "app", "user", "facebook"), listOf(token.token, token.applicationId, token.userId, token.graphDomain))
        // An expiresAt of 1700 seconds becomes 1_700_000 ms, and 1800 seconds gives 1_800_000 ms.
        assertEquals(Date(1_700_000), token.expires)
        assertEquals(Date(1_800_000), token.dataAccessExpirationTime)
        // The permissions come from the refresh, so email replaces "a", and the declined list "b"
        // is emptied.
        assertEquals(setOf("email"), token.permissions!!.toSet())
        assertTrue(token.declinedPermissions!!.isEmpty())
        assertFalse(manager.refreshInProgress.get())
        // a token of another user set since: left as it is, and the in-progress flag is still cleared
        val other = AccessToken("x", "app", "someone", null, null, null, null, null, null, null, null)
        manager.currentToken = other
        manager.refreshInProgress.set(true)
        // An empty list leaves nothing to deliver; only the refresh step runs, and it now faces a
        // token of a different user.
        SwitchRunnable(11, ArrayList<Pair<*, *>>(), batch).run()
        assertSame(other, manager.currentToken)
        assertFalse(manager.refreshInProgress.get())
    }

    @Test fun invalidDateShowsAThreeLineError() {
        val field = TextView(ApplicationProvider.getApplicationContext())
        var invalid = 0
        // The quoted pattern formats every date as the literal text "1 2", which becomes the
        // example line of the error.
        val watcher = object : zazzz_2(field, SimpleDateFormat("'1 2'")) { override fun onInvalidDate() { invalid++ } }
        SwitchRunnable(14, watcher, "MM dd yyyy").run()
        // The spaces in both the pattern and the example are shown as no-break spaces (U+00A0),
        // and the error has three lines: the message, the expected pattern and an example.
        assertEquals("Invalid format.\nUse: MM\u00A0dd\u00A0yyyy\nExample: 1\u00A02", field.error.toString())
        // The watcher's invalid-date hook runs once per invalid input.
        assertEquals(1, invalid)
    }
}
