// Stand-ins for Firebase Crashlytics' package-private CrashlyticsController, CrashlyticsCore,
// CrashlyticsBackgroundWorker, the uncaught-exception report callable and Utils.awaitEvenIfOnMainThread.
package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import reporting.ReportingCoordinator
import settings.SettingsProvider
import workers.WorkerExecutor

class CrashController(val core: CrashCore, val reportingCoordinator: ReportingCoordinator) {
    val reportsHandled = TaskCompletionSource<Void?>()

    companion object {
        @JvmStatic
        fun logAnalyticsEvents(controller: CrashController): Task<Void?> = Tasks.forResult(null)
    }
}

class CrashCore(val worker: BackgroundWorker)

class BackgroundWorker(val executor: WorkerExecutor) {
    val lock = Any()
    var tail: Task<Void?> = Tasks.forResult(null)
}

class CrashReportTask(
    val controller: CrashController,
    timestamp: Long,
    throwable: Throwable,
    thread: Thread,
    settingsProvider: SettingsProvider,
    val onDemand: Boolean = false
)

object TaskUtils {
    /**
     * Returns null without waiting, unlike Crashlytics' awaitEvenIfOnMainThread, which blocks
     * until the task finishes and returns its result.
     */
    @JvmStatic
    fun await(task: Task<*>): Any? = null
}
