// Stand-in for the executor of Firebase Crashlytics' CrashlyticsBackgroundWorker.
package workers

import java.util.concurrent.Executor

class WorkerExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
