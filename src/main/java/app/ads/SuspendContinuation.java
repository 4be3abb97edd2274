package app.ads;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds a suspended AdManager.loadAdSuspend call. When resumed, it re-enters loadAdSuspend with itself as continuation.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdManager owner;

    public SuspendContinuation(AdManager adRepository, Continuation continuation) {
        super(continuation);
        this.owner = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks this as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAdSuspend(null, null, this);
    }
}
