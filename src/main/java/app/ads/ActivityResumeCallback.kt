package app.ads

import android.app.Activity
import app.tracking.ActivityCallback
import app.tracking.LifecycleTracker

/**
 * Activity listener that, on resume, unregisters itself and runs [callback].
 */
class ActivityResumeCallback(private val callback: () -> Unit) : ActivityCallback {
    override fun onActivityCreated(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        val tracker = LifecycleTracker.getTracker()
        // Removing itself first means the callback fires on the next resume only.
        tracker.listeners.remove(this)
        callback.invoke()
    }
}
