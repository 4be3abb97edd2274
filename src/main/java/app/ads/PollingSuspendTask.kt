package app.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the startup sequence once.
 */
class PollingSuspendTask {
    /**
     * Later runs are scheduled by ConfigResponseHandler and ContextFoldHelper through
     * DelayedSuspendTask.
     */
    suspend fun run(scope: CoroutineScope) {
        StartupCoordinator.runStartup()
    }
}
