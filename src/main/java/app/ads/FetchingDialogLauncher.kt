package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import candy.qr.scan.scanner.create.creator.view.FetchingDialog
import app.barcode.BarcodeTypeTitles
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Optionally shows the fetching dialog while waiting up to 15 seconds for an ad,
 * then shows the ad, or requests a new one and hands over to [settleAd].
 */
class FetchingDialogLauncher(
    private val allowDelay: Boolean,
    private val activity: Activity,
    private val adManager: AdManager,
    private val placement: AdPlacement,
    private val settleAd: () -> Any?,
) {
    suspend fun run() {
        // Only this path shows the dialog and waits. Otherwise only an ad that is already loaded
        // is used.
        if (allowDelay) {
            val fragmentManager: FragmentManager? = (activity as? FragmentActivity)?.supportFragmentManager
            BarcodeTypeTitles.showFetchingDialog(fragmentManager)
            // Null means the 15,000 ms ran out or no ad came back. The loaded ad is then checked
            // once more.
            val ad = withTimeoutOrNull(15000L) {
                LoadAdCoroutine(adManager, placement).invokeSuspend()
            }
            hideAndShow(fragmentManager, ad ?: adManager.getLoadedAd(placement), activity, adManager, placement, settleAd)
        } else {
            val ad = adManager.getLoadedAd(placement)
            hideAndShow(null, ad, activity, adManager, placement, settleAd)
        }
    }

    private fun hideAndShow(
        fragmentManager: FragmentManager?,
        adState: AdRecord?,
        activity: Activity,
        adManager: AdManager,
        placement: AdPlacement,
        settleAd: () -> Any?,
    ) {
        // A null manager or a missing dialog skips the dismiss.
        val dialog = fragmentManager?.findFragmentByTag("FetchingDialog")
        if (dialog is FetchingDialog) {
            dialog.dismiss()
        }
        // With no ad, a new load is started and settleAd is handed to runWhenResumed.
        if (adState == null) {
            adManager.loadAd(placement, null, null)
            AdManager.runWhenResumed(settleAd)
            return
        }
        // The listener, with mode 0, is registered before the ad is shown.
        adManager.listeners.add(AdFollowUpListener(placement, adManager, settleAd, 0))
        AdManager.showAd(activity, adState)
    }
}
