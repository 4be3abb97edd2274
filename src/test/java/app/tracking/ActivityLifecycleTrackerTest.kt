/*
 * Checks that ActivityLifecycleTracker keeps notifying its remaining listeners when one of them
 * removes itself during the foreground callback.
 */
package app.tracking

import android.app.Activity
import app.ads.ActivityResumeCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {

    @Test
    fun listenerThatRemovesItselfDoesNotStopTheOthers() {
        val tracker = ActivityLifecycleTracker.instance.value
        val calls = ArrayList<String>()
        val counter = object : AppLifecycleListener {
            override fun onForeground(activity: Activity) { calls += "foreground" }
            override fun onBackground(activity: Activity) { calls += "background" }
        }
        // The tracker is a shared instance, so its listener list and started count are reset to a
        // known starting point.
        tracker.appLifecycleListeners.clear()
        tracker.startedCount = 0
        // Queued first, as AdManager.runWhenResumed does; it removes itself when the app comes back.
        tracker.appLifecycleListeners.addAll(listOf(ActivityResumeCallback { calls += "queued" }, counter, counter))
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        // Starting from zero started activities, one start and one stop move the app to the
        // foreground and back.
        tracker.onActivityStarted(activity)
        tracker.onActivityStopped(activity)

        assertEquals(listOf("queued", "foreground", "foreground", "background", "background"), calls)
        // Only the queued callback is gone; both counter entries remain.
        assertEquals(2, tracker.appLifecycleListeners.size)
    }
}
