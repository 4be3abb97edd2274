package app.ads

import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity

/**
 * Loads an ad for [placement] on the launch screen.
 */
class LaunchActivityTask(
    private val adManager: AdManager,
    private val placement: AdPlacement,
    private val launchSurface: LaunchActivity,
) {
    suspend fun run(): AdRecord? {
        // Returns whatever loadAdSuspend yields, including null, with no timeout or retry here.
        return adManager.loadAdSuspend(placement, launchSurface)
    }
}
