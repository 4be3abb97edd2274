package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.unsigned.FailureResult

/**
 * Base of the hand-written suspend lambdas (AppInitLambda, VolumeChangeHandler): create() makes a
 * fresh copy bound to a completion, invokeSuspend() runs its state machine, and a resume runs
 * invokeSuspend again (a failure comes in as a FailureResult, which the lambda rethrows) and passes
 * a finished result on to the completion.
 */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    private val completion: Continuation<Any?>?
) : Continuation<Any?> {

    abstract fun create(value: Any?, completion: Continuation<*>?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrElse { FailureResult(it) }) }
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion?.resumeWith(outcome)
    }
}
