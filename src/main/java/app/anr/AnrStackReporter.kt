/*
 * Scans the processes in an error state and, when this app's uid is reported as not responding,
 * turns the main thread's stack into a JSON array of frame strings and sends it through
 * ShareUtils. lastStackTrace carries state between calls so that an unchanged stack is sent only
 * once. CrashGuard can skip the whole check and receives any throwable raised inside it.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.ironsource.aSZa_2
import guard.CrashGuard
import org.json.JSONArray
import app.share.helpers.ShareUtils
import views.ViewFinder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrStackReporter {
    @JvmField val appUid = Process.myUid()
    @JvmField val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField var lastStackTrace = ""
    @JvmField val limiter = aSZa_2(2)

    // Sends the main thread's stack while this process is not responding, once per distinct trace.
    @JvmStatic
    fun checkAnr(manager: ActivityManager) {
        if (CrashGuard.isCrashing(AnrStackReporter::class.java)) return
        try {
            // A null list means no process is in an error state, so there is nothing to report.
            val errors = manager.processesInErrorState ?: return
            for (proc in errors) {
                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && proc.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val traceArray = JSONArray()
                    for (line in mainThread.stackTrace) {
                        traceArray.put(line.toString())
                    }
                    val trace = traceArray.toString()
                    if (trace != lastStackTrace && ViewFinder.isThreadCapturable(mainThread)) {
                        // Recorded before sending, so if send throws, the same trace is not tried
                        // again on the next call.
                        lastStackTrace = trace
                        ShareUtils.createAnrReport(proc.shortMsg, trace).send()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, AnrStackReporter::class.java)
        }
    }
}
