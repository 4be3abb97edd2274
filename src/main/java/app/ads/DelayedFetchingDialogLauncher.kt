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
class DelayedFetchingDialogLauncher(
    private val allowDelay: Boolean,
    private val activity: Activity,
    private val adManager: AdManager,
    private val placement: AdPlacement,
    private val settleAd: () -> Any?,
) {
    suspend fun run() {
        // The dialog and the wait happen only when allowDelay is set. Otherwise only an already loaded
        // ad is shown.
        if (allowDelay) {
            val fragmentManager: FragmentManager? = (activity as? FragmentActivity)?.supportFragmentManager
            BarcodeTypeTitles.showFetchingDialog(fragmentManager)
            // Null means the 15,000 ms timeout passed or the block gave nothing. The loaded ad is
            // then checked again.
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
        // Nothing is dismissed when there is no manager or no dialog with this tag.
        val dialog = fragmentManager?.findFragmentByTag("FetchingDialog")
        if (dialog is FetchingDialog) {
            dialog.dismiss()
        }
        // When there is no ad, a fresh load is requested and settleAd is deferred to
        // runWhenResumed.
        if (adState == null) {
            adManager.loadAd(placement, null, null)
            AdManager.runWhenResumed(settleAd)
            return
        }
        // Mode 2 here is the only difference from FetchingDialogLauncher's listener. It is added
        // before showAd.
        adManager.listeners.add(AdFollowUpListener(placement, adManager, settleAd, 2))
        AdManager.showAd(activity, adState)
    }
}
