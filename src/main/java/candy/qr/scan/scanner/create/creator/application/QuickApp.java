/*
 * Wires up the process at startup in `onCreate`. It first stores the application in a static
 * field. It then registers the activity lifecycle tracker, marked as foreground, and adds the ad
 * manager to that tracker's app lifecycle listeners. Next it enables the app-events logging
 * behavior while turning the overall logging flag off. It starts an install-referrer lookup only
 * when no referrer is saved under `key_referrer_install`. Last, it launches an asynchronous init
 * task with this application.
 */
package candy.qr.scan.scanner.create.creator.application;

import app.ads.AdManager;
import app.ads.AppInitLambda;

import coroutines.DispatcherHolder;
import coroutines.CoroutineLauncher;

import app.tracking.InstallReferrerStore;
import app.tracking.ActivityLifecycleTracker;

import prefs.PreferenceStore;

import logging.LoggingBehavior;
import logging.LoggingSettings;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.HashSet;

import text.TextChecks;

import referrer.InstallReferrerListener;

import core.AppContext;

import android.app.Application;

public final class QuickApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppContext.sApplication = this;
        AdManager adManager = (AdManager) AdManager.lazyInstance.getValue();
        adManager.getClass();
        ActivityLifecycleTracker activityTracker = ActivityLifecycleTracker.instance.getValue();
        activityTracker.getClass();
        activityTracker.isForeground = true;
        registerActivityLifecycleCallbacks(activityTracker);
        activityTracker.getAppLifecycleListeners().add(adManager);
        LoggingSettings.loggingEnabled = false;
        LoggingBehavior appEvents = LoggingBehavior.APP_EVENTS;
        HashSet behaviors = LoggingSettings.loggingBehaviors;
        // The shared behavior set is changed under its own lock. `GRAPH_API_DEBUG_WARNING` is
        // added only when `GRAPH_API_DEBUG_INFO` is already present, and both checks happen inside
        // the same lock.
        synchronized (behaviors) {
            behaviors.add(appEvents);
            if (behaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)) {
                LoggingBehavior warning = LoggingBehavior.GRAPH_API_DEBUG_WARNING;
                if (!behaviors.contains(warning)) {
                    behaviors.add(warning);
                }
            }
        }
        ((InstallReferrerStore) InstallReferrerStore.holder.getValue()).getClass();
        String referrer = PreferenceStore.getString("key_referrer_install");
        // A null or empty stored referrer both count as missing. Only then is a referrer client
        // opened, and the client is handed to its own listener.
        if (referrer == null || TextChecks.isEmpty(referrer)) {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
            client.startConnection(new InstallReferrerListener(client, 16));
        }
        // This runs last, so the init task starts after the static application, lifecycle tracking
        // and logging settings have all been set above.
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(DispatcherHolder.dispatcher), null, null, new AppInitLambda(this, null), 3);
    }
}
