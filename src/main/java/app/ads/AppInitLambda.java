/*
 * Suspend lambda over a CollectorScope that initializes ATSDK with the stored Application. invoke
 * builds a fresh copy through create and runs invokeSuspend at once. invokeSuspend never suspends,
 * so the whole call finishes synchronously.
 */
package app.ads;

import app.share.helpers.ShareUtils;

import coroutines.CollectorScope;

import android.app.Application;

import com.anythink.core.api.ATSDK;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import continuations.SuspendLambdaBase;

public final class AppInitLambda extends SuspendLambdaBase implements Function2<CollectorScope, Continuation<? super Unit>, Object> {
    public final Application application;

    public AppInitLambda(Application application, Continuation continuation) {
        // Arity 2 matches the Function2 shape: the scope plus the continuation.
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the Application carries over to the new instance.
        return new AppInitLambda(this.application, continuation);
    }

    @Override
    public final Object invoke(CollectorScope scope, Continuation<? super Unit> continuation) {
        AppInitLambda lambda = (AppInitLambda) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is dropped, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object state = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ShareUtils.throwIfFailure(obj);
        ATSDK.init(this.application, "YOUR_APP_ID", "YOUR_APP_KEY");
        return Unit.INSTANCE;
    }
}
