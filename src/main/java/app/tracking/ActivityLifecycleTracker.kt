/*
 * Counts started activities and keeps a hash-keyed map of live activities, firing app foreground
 * and background events when that count moves between zero and one. Each callback updates this
 * shared state first and then relays the same callback to every registered page listener. The
 * companion exposes a single instance that is built lazily.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Collections

/**
 * Forwards every activity callback to mPagesListeners after its own bookkeeping, and reports
 * app-wide foreground and background changes to appLifecycleListeners.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    val mPagesListeners =
        Collections.synchronizedList(mutableListOf<Application.ActivityLifecycleCallbacks>())
    val appLifecycleListeners =
        Collections.synchronizedList(mutableListOf<AppLifecycleListener>())
    /**
     * Started minus stopped activities: going from 0 to 1 signals foreground, and going from 1 to
     * 0 signals background. It is a plain Int with no lock; Android delivers these callbacks on
     * the main thread.
     */
    var startedCount = 0

    /**
     * Keyed by hashCode; entries are added on create and resume and removed on destroy.
     */
    val activitiesByHash = Collections.synchronizedMap(mutableMapOf<Int, Activity>())
    @JvmField
    var isForeground = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.toString()
        activitiesByHash[activity.hashCode()] = activity
        mPagesListeners.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        activity.toString()
        if (++startedCount == 1) {
            // A copy is walked: a listener may remove itself while it is called.
            appLifecycleListeners.toList().forEach { it.onForeground(activity) }
        }
        mPagesListeners.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        activity.toString()
        activitiesByHash[activity.hashCode()] = activity
        mPagesListeners.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        activity.toString()
        mPagesListeners.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        activity.toString()
        // Only the stop that brings the count to zero sets isForeground to false and notifies
        // background listeners.
        if (--startedCount == 0) {
            isForeground = false
            appLifecycleListeners.toList().forEach { it.onBackground(activity) }
        }
        mPagesListeners.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activity.toString()
        activitiesByHash.remove(activity.hashCode())
        mPagesListeners.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activity.toString()
        mPagesListeners.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    companion object {
        /**
         * Built once, on the first access to value; Kotlin's default lazy is synchronized.
         */
        @JvmField
        val instance: Lazy<ActivityLifecycleTracker> = lazy { ActivityLifecycleTracker() }
    }
}
