/*
 * Robolectric tests of the ad gate as the remote config controls it. The config switch of a
 * placement decides whether showAdWithTimeout shows the fetching dialog before it runs its action.
 * The switch also decides whether coming back from the background opens LaunchActivity for the
 * hot-start ad. Each test first applies a config answer through ConfigResponseHandler, then drives
 * a FragmentActivity and records the steps in the order they happen. The After hook cancels
 * coroutines still running in StartupCoordinator's scope, so polling started by one test cannot
 * reach the next.
 */
package app.ads

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.tracking.ActivityLifecycleTracker
import candy.qr.scan.scanner.create.creator.awaitOnMain
import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity
import candy.qr.scan.scanner.create.creator.model.ConfigEntry
import candy.qr.scan.scanner.create.creator.model.ConfigResponse
import candy.qr.scan.scanner.create.creator.model.ConfigData
import candy.qr.scan.scanner.create.creator.model.ConfigItem
import candy.qr.scan.scanner.create.creator.model.PlacementConfig
import candy.qr.scan.scanner.create.creator.model.PlacementSwitch
import kotlinx.coroutines.cancelChildren
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdGateTest {

    /**
     * Only the children are cancelled, so the scope itself stays usable for the next test.
     */
    @After
    fun stopPolling() = StartupCoordinator.scope.coroutineContext.cancelChildren()

    /** The config answer applied as the config client does, with [placement] switched to [switch]. */
    private fun applyConfig(placement: AdPlacement, switch: String) {
        // The shared tracker's started-activity count is reset so that each test counts its own
        // activities from zero.
        ActivityLifecycleTracker.instance.value.startedCount = 0
        // The tests below expect "0" to switch the gate on and "1" to switch it off.
        val switches = listOf(PlacementSwitch(placement.id, "", "", switch))
        // The switch list is wrapped in the nesting of a config response, with code 200.
        ConfigResponseHandler(0).invoke(
            ConfigResponse(ConfigData(listOf(ConfigEntry(listOf(ConfigItem(PlacementConfig(200, switches)))))))
        )
    }

    private fun runGate(): Pair<FragmentActivity, List<String>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val steps = ArrayList<String>()
        // The dialog is recorded when it is attached, so the order holds whichever thread answers first.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f.tag == "FetchingDialog") steps += "dialog"
            }
        }, false)
        // The action only appends a marker, so steps shows whether it ran and where it falls
        // relative to the dialog.
        AdManager.instance.showAdWithTimeout(activity, AdPlacement.SCANNED, true) { steps += "action" }
        // The stand-in SDK answers "no fill" on a background thread; let the main thread catch up.
        awaitOnMain { "action".takeIf { it in steps } }
        // Draining the main looper runs any fragment transactions still queued, so the caller sees
        // the final fragment state.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to steps
    }

    @Test
    fun gateSwitchedOnRunsTheActionWhenNoAdLoads() {
        applyConfig(AdPlacement.SCANNED, "0")
        val (activity, steps) = runGate()
        // The fetching dialog shows while the gate waits, the action runs once, and no dialog remains.
        assertEquals(listOf("dialog", "action"), steps)
        assertNull(activity.supportFragmentManager.findFragmentByTag("FetchingDialog"))
    }

    @Test
    fun gateSwitchedOffRunsTheActionAtOnce() {
        applyConfig(AdPlacement.SCANNED, "1")
        val (_, steps) = runGate()
        assertEquals(listOf("action"), steps)
    }

    @Test
    fun returningFromTheBackgroundOpensTheHotStartAdWhenSwitchedOn() {
        applyConfig(AdPlacement.HOTFIR, "0")
        val tracker = ActivityLifecycleTracker.instance.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // Pause, stop and start take the app to the background and back, which is what sends
            // it to LaunchActivity when HOTFIR is switched on.
            controller.pause().stop().start()
            val next = shadowOf(controller.get()).nextStartedActivity
            assertEquals(LaunchActivity::class.java.name, next?.component?.className)
        } finally {
            // The tracker is a shared singleton, so its foreground flag is restored even when the
            // assertion fails.
            tracker.isForeground = true
        }
    }
}
