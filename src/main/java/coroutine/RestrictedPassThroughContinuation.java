/*
 * Like the context-taking variant, invokeSuspend rethrows a failed result or returns the value;
 * RestrictedContinuationImpl takes only the completion continuation and no CoroutineContext.
 */
package coroutine;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class RestrictedPassThroughContinuation extends RestrictedContinuationImpl {
    // Rethrows a failed result, otherwise hands the value back unchanged.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public RestrictedPassThroughContinuation(Continuation continuation) {
        super(continuation);
    }
}
