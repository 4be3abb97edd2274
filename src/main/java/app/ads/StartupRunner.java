package app.ads;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;

import scopes.LauncherScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.network.NetworkClient;

import zSSSA.CoroutineState;

public final class StartupRunner {
    public static List pendingList;
    /**
     * Created once when the class loads and bound to the shared dispatcher.
     */
    public static final LauncherScope scope = CoroutineLauncher.createScope(DispatcherHolder.dispatcher);

    public static final Object runStartup(Continuation<? super Unit> continuation) {
        Object object = NetworkClient.instance.request(new AdvertisingIdFetcher(2, null), new ContextFoldHelper(0), new ConfigResponseHandler(0), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Otherwise the request's
        // result is dropped and Unit is returned.
        return object == CoroutineState.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
