/*
 * Checks that TaskRunner, built with four different argument lists, runs a different job for each:
 * releasing a preview surface, scheduling a transport event, running a message handler into a task
 * completion source, and writing session metadata files. Each test builds the collaborators by
 * hand and calls run() directly on the test thread. It then asserts on what run() left in those
 * collaborators. Robolectric supplies Surface and SurfaceTexture so the preview case can run on
 * the JVM.
 */
package app.dispatch

import android.app.Application
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.appcompat.widget.sszSZaAA_2
import camerasession.PreviewRequest
import camerasession.SessionData
import cameraview.TexturePreview
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRequest
import com.google.android.datatransport.runtime.backends.BackendResponse
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.PendingFuture
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import messaging.MessageHandler
import messaging.MessageInfo
import metadata.MetadataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import safeexec.SafeExecutor
import scheduling.EventScheduler

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskRunnerTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * The task is given the same future the preview holds, so it clears releaseFuture. The
     * preview's request has since been replaced by newerRequest, and that one must survive because
     * the task captured a different request.
     */
    @Test fun surfaceReleaseClearsOnlyWhatTheTaskCaptured() {
        val preview = TexturePreview()
        var completed = 0
        // Counts completions, so the test can show the frame task fired exactly once before it was
        // cleared.
        preview.frameTask = TexturePreview.FrameCompleter { completed++ }
        val captured = object : PendingFuture {}
        preview.releaseFuture = captured
        val newerRequest = PreviewRequest()
        preview.previewRequest = newerRequest
        // A real Surface over a SurfaceTexture, so isValid can show that run() released it.
        val surface = Surface(SurfaceTexture(0))
        TaskRunner(preview, surface, captured, PreviewRequest(), 1).run()
        assertEquals(1, completed)
        assertNull(preview.frameTask)
        assertFalse(surface.isValid)
        assertNull(preview.releaseFuture)
        // assertSame checks identity, so even an equal but different request object would fail.
        assertSame(newerRequest, preview.previewRequest)
    }

    /**
     * The three runs share one context, callback and event, and differ only in the scheduler: no
     * backend registered, an executor that accepts the work, and one that rejects it. results
     * collects what the callback got, in that order.
     */
    @Test fun scheduleReportsUnknownBackendHandoffAndFailure() {
        val context = TransportContext.builder().setBackendName("cct").build()
        val event = EventInternal.builder().setTransportName("t").setEventMillis(1).setUptimeMillis(2)
            .setEncodedPayload(EncodedPayload(Encoding.of("json"), ByteArray(0))).build()
        // A backend whose send throws. The handoff case only stores the queued Runnable and never
        // runs it, so send is never reached here.
        val backend = object : TransportBackend {
            override fun decorate(e: EventInternal) = e
            override fun send(r: BackendRequest): BackendResponse = throw UnsupportedOperationException()
        }
        val results = ArrayList<Exception?>()
        val callback = TransportScheduleCallback { results.add(it) }
        val handedOff = ArrayList<Runnable>()
        // The backend lookup returns null, so the callback receives an IllegalArgumentException
        // that names the backend from the context.
        TaskRunner(EventScheduler({ null }, SafeExecutor(Executor {})), context, callback, event, 9).run()
        // The executor only stores the Runnable. The callback then receives null, which the
        // assertions read as a successful handoff.
        TaskRunner(EventScheduler({ backend }, SafeExecutor(Executor { handedOff.add(it) })), context, callback, event, 9).run()
        // The executor throws RejectedExecutionException. That exception ("full") reaches the
        // callback instead of escaping run(), so the test goes on to its assertions.
        TaskRunner(EventScheduler({ backend }, SafeExecutor(Executor { throw RejectedExecutionException("full") })), context, callback, event, 9).run()
        assertTrue(results[0] is IllegalArgumentException)
        assertEquals("Transport backend 'cct' is not registered", results[0]!!.message)
        assertNull(results[1])
        assertEquals(1, handedOff.size)
        assertEquals("full", results[2]!!.message)
    }

    /**
     * A handler that returns normally completes its source with a null result. A handler that
     * throws fails its source with the thrown exception.
     */
    @Test fun messageOutcomeCompletesTheTask() {
        val ok = TaskCompletionSource<Any?>()
        val failed = TaskCompletionSource<Any?>()
        TaskRunner(MessageHandler { _, _ -> }, SessionData(), MessageInfo(), ok, 12).run()
        TaskRunner(MessageHandler { _, _ -> throw IllegalStateException("bad") }, SessionData(), MessageInfo(), failed, 12).run()
        assertTrue(ok.task.isSuccessful)
        assertNull(ok.task.result)
        assertEquals("bad", failed.task.exception!!.message)
    }

    @Test fun sessionMetadataGoesToItsFiles() {
        val dir = tmp.newFolder()
        // The store maps a session id and a file kind to a file in the temporary folder, so the
        // test can read back exactly what was written.
        val store = MetadataStore { id, name -> File(dir, "$id.$name") }
        // The reference holds user id u1 with mark false. One run writes three JSON files for
        // session s1: user-data, keys and rollouts-state.
        TaskRunner(sszSZaAA_2(AtomicMarkableReference("u1", false), store), "s1", mapOf("k" to "v"), listOf("r1"), 13).run()
        assertEquals("{\"userId\":\"u1\"}", File(dir, "s1.user-data").readText())
        assertEquals("{\"k\":\"v\"}", File(dir, "s1.keys").readText())
        assertEquals("{\"rollouts\":[\"r1\"]}", File(dir, "s1.rollouts-state").readText())
        // no user id, keys or rollouts: nothing is written for the session
        TaskRunner(sszSZaAA_2(AtomicMarkableReference(null, false), store), "s2", emptyMap<String, String>(), emptyList<String>(), 13).run()
        // The name filter counts every s2 file, so zero holds only if not even empty files were
        // created.
        assertEquals(0, dir.list { _, name -> name.startsWith("s2") }!!.size)
    }
}
