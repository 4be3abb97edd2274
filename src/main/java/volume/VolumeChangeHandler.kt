/*
 * Runs one coroutine body as a hand-built state machine that asks a VolumeRepository to apply a
 * VolumeSettingsChange. invoke copies the handler through create, stores the emitted value on the
 * copy and starts invokeSuspend. label records that updateVolume has started, so a later resume
 * goes to the second branch. Both paths end in a VolumeChangeResult that holds Unit or a caught
 * failure.
 */
package volume

import coroutines.CollectorScope

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

import continuations.SuspendLambdaBase

import app.share.helpers.ShareUtils

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

import app.unsigned.FailureResult

class VolumeChangeHandler(
    val volumeRepository: VolumeRepository,
    val volumeChange: VolumeSettingsChange,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var emittedValue: Any? = null

    // 0 before the first run, 1 once updateVolume has been started
    var label: Int = 0

    /**
     * Each invocation gets a fresh handler, so label and emittedValue are not shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?> {
        val handler = VolumeChangeHandler(volumeRepository, volumeChange, completion as Continuation<Any?>?)
        handler.emittedValue = value
        return handler
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope, continuation as Continuation<Any?>) as VolumeChangeHandler).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resultWrapper: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any = Unit
        val attempt: Any? = when (label) {
            0 -> {
                ShareUtils.throwIfFailure(resultWrapper)
                val coroutinesScope = emittedValue as CollectorScope
                try {
                    // label is set before the call so that, if updateVolume suspends, the resume
                    // enters branch 1 instead of starting over.
                    label = 1
                    if (volumeRepository.updateVolume(volumeChange, this) == suspended) {
                        return suspended
                    }
                    Unit
                } catch (e: Throwable) {
                    ShareUtils.wrapThrowableResult(e)
                }
            }

            1 -> try {
                // On resume, resultWrapper holds the outcome of updateVolume; a wrapped failure is
                // rethrown here and then caught into a FailureResult.
                ShareUtils.throwIfFailure(resultWrapper)
                Unit
            } catch (e: Throwable) {
                ShareUtils.wrapThrowableResult(e)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A caught throwable goes in as its FailureResult. Otherwise the box holds Unit.
        if (attempt is FailureResult) {
            outcome = attempt
        }
        return VolumeChangeResult(outcome)
    }
}
