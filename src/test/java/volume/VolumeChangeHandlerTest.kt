/*
 * Runs VolumeChangeHandler against hand-written repositories and checks that the update's outcome
 * comes back boxed in VolumeChangeResult: a returned Unit as it is and a thrown exception as a
 * FailureResult. A suspension comes back as COROUTINE_SUSPENDED, and the boxed result reaches the
 * completion continuation once the repository resumes.
 */
package volume

import app.unsigned.FailureResult
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import coroutines.CollectorScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class VolumeChangeHandlerTest {
    /**
     * The scope's context is empty and has no dispatcher, so everything runs on the test thread.
     */
    private val scope = object : CollectorScope { override val coroutineContext = EmptyCoroutineContext }

    /**
     * The same completion goes both to the constructor and to invoke. By default it ignores what
     * it receives.
     */
    private fun run(repository: VolumeRepository, completion: Continuation<Any?> = Continuation(EmptyCoroutineContext) {}) =
        VolumeChangeHandler(repository, VolumeSettingsChange(), completion).invoke(scope, completion)

    @Test
    fun updateOutcomeIsBoxed() {
        assertEquals(VolumeChangeResult(Unit), run(object : VolumeRepository {
            // Returning Unit without suspending makes invoke give the boxed result straight away.
            override fun updateVolume(change: VolumeSettingsChange, continuation: Continuation<Any?>) = Unit
        }))
        val error = IllegalStateException("no audio")
        assertEquals(VolumeChangeResult(FailureResult(error)), run(object : VolumeRepository {
            // The thrown error is caught and boxed instead of escaping from invoke.
            override fun updateVolume(change: VolumeSettingsChange, continuation: Continuation<Any?>) = throw error
        }))
    }

    @Test
    fun suspendedUpdateFinishesOnResume() {
        var resumeUpdate: Continuation<Any?>? = null
        val repository = object : VolumeRepository {
            override fun updateVolume(change: VolumeSettingsChange, continuation: Continuation<Any?>): Any? {
                // Keeping the continuation lets the test resume the update later.
                resumeUpdate = continuation
                return COROUTINE_SUSPENDED
            }
        }
        var finished: Result<Any?>? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { finished = it }
        assertSame(COROUTINE_SUSPENDED, run(repository, completion))
        // Resuming with Unit lets the handler finish, and it passes the boxed result to the
        // completion as a success.
        resumeUpdate!!.resumeWith(Result.success(Unit))
        assertEquals(Result.success(VolumeChangeResult(Unit)), finished)
    }
}
