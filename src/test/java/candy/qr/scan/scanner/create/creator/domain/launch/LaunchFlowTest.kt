package candy.qr.scan.scanner.create.creator.domain.launch

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AdPlacement
import app.ads.StartupCoordinator
import app.network.ConfigServer
import app.tracking.ActivityLifecycleTracker
import candy.qr.scan.scanner.create.creator.domain.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.cancelChildren
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start as a launcher does it: QuickApp, then the launcher activity, which asks the config
 * server, runs the opening-ad gate (the stand-in SDK has no ad), opens the main screen and finishes.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    @After
    fun stopPolling() = StartupCoordinator.scope.coroutineContext.cancelChildren()

    private fun launch(): LaunchActivity {
        ActivityLifecycleTracker.instance.value.startedCount = 0
        StartupCoordinator.placementSwitches = null
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // The config request runs on a real background thread; the splash's own waits (3 s without
        // switches, 10 ms before finishing) use the main looper's clock, which moves when idled.
        for (i in 0 until 1000) {
            if (shadowOf(activity).peekNextStartedActivity() != null) break
            Thread.sleep(10)
            looper.idleFor(Duration.ofMillis(50))
        }
        looper.idleFor(Duration.ofMillis(20))
        return activity
    }

    private fun assertOpenedMainAndFinished(activity: LaunchActivity) {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(100, activity.binding.progressBar.progress)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun configServerAnswering() {
        ConfigServer.body = ConfigServer.config(AdPlacement.COLDFIR.id, "0")
        val activity = launch()
        assertEquals("0", StartupCoordinator.placementSwitches?.single()?.hozih)
        assertOpenedMainAndFinished(activity)
    }

    @Test
    fun configServerNotAnswering() {
        ConfigServer.body = null
        val activity = launch()
        assertNull(StartupCoordinator.placementSwitches)
        assertOpenedMainAndFinished(activity)
    }
}
