package coroutine;

import results.ResultChecks;

import kotlin.coroutines.Continuation;

import continuations.RestrictedSuspendContinuation;

/**
 * Same forwarding body as the unrestricted variant, but built without a coroutine context
 * argument.
 */
public final class RestrictedPassThroughContinuation extends RestrictedSuspendContinuation {
    // Rethrows a failed result, otherwise hands the value back unchanged.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return obj;
    }

    public RestrictedPassThroughContinuation(Continuation continuation) {
        super(continuation);
    }
}
