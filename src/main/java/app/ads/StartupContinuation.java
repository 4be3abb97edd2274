package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds a suspended AdManager.showAdSuspend call. Its fields keep values alive while the call is suspended.
 */
public final class StartupContinuation extends ContinuationImpl {
    public Object result;
    public Function0 callback;
    public Object spilledValue;
    public int label;
    public final AdManager owner;
    public AdPlacement spilledTarget;
    public AdManager spilledManager;

    public StartupContinuation(AdManager adRepository, Continuation continuation) {
        super(continuation);
        this.owner = adRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By the Kotlin coroutine convention, the high bit of label marks this as a resumed call.
        // showAdSuspend is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAdSuspend(null, null, null, this);
    }
}
