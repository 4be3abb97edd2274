package app.ads

import android.app.Activity
import app.tracking.ActivityLifecycleTracker
import app.tracking.AppLifecycleListener

/**
 * Activity listener that, on resume, unregisters itself and runs [callback].
 */
class ActivityResumeCallback(private val callback: () -> Any?) : AppLifecycleListener {
    override fun onBackground(activity: Activity) {}
    override fun onForeground(activity: Activity) {
        val tracker = ActivityLifecycleTracker.instance.value
        // Removing itself first means the callback fires on the next foreground only.
        tracker.appLifecycleListeners.remove(this)
        callback.invoke()
    }
}
