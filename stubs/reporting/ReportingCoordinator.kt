// Stand-in for Firebase Crashlytics' SessionReportingCoordinator.
package reporting

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class ReportingCoordinator {
    /**
     * Sends nothing, unlike Crashlytics, and the task is already done.
     */
    fun sendReports(sessionId: String?, executor: Executor): Task<Void?> = Tasks.forResult(null)
}
