package app.ads

import kotlinx.coroutines.delay

/**
 * Waits [delayMillis], then runs the startup sequence again.
 */
class DelayedSuspendTask(private val delayMillis: Long) {
    suspend fun run() {
        // If the scope is cancelled during the delay, startup does not run.
        delay(delayMillis)
        StartupCoordinator.runStartup()
    }
}
