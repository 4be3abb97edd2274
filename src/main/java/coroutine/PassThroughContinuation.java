package coroutine;

import results.ResultChecks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Suspend body that forwards the resumed result as is; the continuation and context go unchanged
 * to the superclass.
 */
public final class PassThroughContinuation extends continuations.SuspendContinuation {
    // Rethrows a failed result, otherwise hands the value back unchanged.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public PassThroughContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
