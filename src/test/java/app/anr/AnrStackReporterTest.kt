package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.app.Application
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.facebook.SdkFrame
import core.AppContext
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [AnrStackReporterTest.ErrorStates::class])
class AnrStackReporterTest {
    /** Robolectric has no processesInErrorState: this shadow hands out [entries]. */
    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo> = entries
    }

    companion object {
        var entries = listOf<ProcessErrorStateInfo>()
    }

    private fun entry(uid: Int, condition: Int = ProcessErrorStateInfo.NOT_RESPONDING) = ProcessErrorStateInfo().also {
        it.uid = uid
        it.condition = condition
        it.shortMsg = "ANR uid $uid"
    }

    @Test
    fun ownNotRespondingEntryIsReportedOnceAndItsRepeatNot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContext.sApplication = app // QuickApp's first step; reports are saved in its cache dir
        val manager = app.getSystemService(ActivityManager::class.java)
        val me = Process.myUid()
        // Another app's ANR and our own crash are not reported; our own ANR is.
        entries = listOf(entry(me + 1), entry(me, ProcessErrorStateInfo.CRASHED), entry(me))
        val dir = File(app.cacheDir, "instrument")
        // Both checks run from the same line, so the main thread's stack is the same trace twice.
        val saved = (1..2).map {
            SdkFrame.run { AnrStackReporter.checkAnr(manager) }
            val files = dir.listFiles().orEmpty().map { it.name to JSONObject(it.readText()) }
            dir.deleteRecursively()
            files
        }
        assertEquals(1, saved[0].size)
        val (name, json) = saved[0][0]
        assertTrue(name, name.startsWith("anr_log_"))
        assertEquals("ANR uid $me", json.getString("reason"))
        assertEquals("AnrReport", json.getString("type"))
        assertTrue(json.getString("callstack").contains("AnrStackReporter.checkAnr"))
        assertEquals(0, saved[1].size)
    }
}
