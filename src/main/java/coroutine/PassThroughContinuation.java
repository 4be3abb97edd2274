/*
 * A Kotlin coroutine continuation that, when resumed, rethrows a failed result and otherwise
 * returns the resumed value as the result, keeping the CoroutineContext passed to its constructor.
 */
package coroutine;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class PassThroughContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // Rethrows a failed result, otherwise hands the value back unchanged.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public PassThroughContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
