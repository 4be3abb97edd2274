package app.ads

import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity

/**
 * Set on the loader when the splash gave up waiting while a load was still running: an ad that
 * arrives late is shown then; a late "no ad" is ignored.
 */
class LateLaunchAdAction(
    private val manager: AdManager,
    private val activity: LaunchActivity
) : AdLoadCallback {
    override fun onLoadFinished(record: AdRecord?) {
        if (record != null) {
            AdManager.showAd(activity, record)
        }
    }
}
