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
    private val cancellable: Boolean,
    private val activity: Activity,
    private val dialogHelper: AdManager,
    private val request: ShareTarget,
    private val settleAd: () -> Any?,
) {
    suspend fun run() {
        // The dialog and the wait happen only when cancellable. Otherwise only an already loaded
        // ad is shown.
        if (cancellable) {
            val fragmentManager: FragmentManager? = (activity as? FragmentActivity)?.supportFragmentManager
            BarcodeTypeTitles.showFetchingDialog(fragmentManager)
            // Null means the 15,000 ms timeout passed or the block gave nothing. The loaded ad is
            // then checked again.
            val ad = withTimeoutOrNull(15000L) {
                LoadAdCoroutine(dialogHelper, request).invokeSuspend()
            }
            hideAndShow(fragmentManager, ad ?: dialogHelper.getLoadedAd(request), activity, dialogHelper, request, settleAd)
        } else {
            val ad = dialogHelper.getLoadedAd(request)
            hideAndShow(null, ad, activity, dialogHelper, request, settleAd)
        }
    }

    private fun hideAndShow(
        fragmentManager: FragmentManager?,
        adState: AdRecord?,
        activity: Activity,
        dialogHelper: AdManager,
        request: ShareTarget,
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
            dialogHelper.loadAd(request, null, null)
            AdManager.runWhenResumed(settleAd)
            return
        }
        // Mode 2 here is the only difference from FetchingDialogLauncher's binder. It is added
        // before showAd.
        dialogHelper.listeners.add(ActionStatementBinder(request, dialogHelper, settleAd, 2))
        AdManager.showAd(activity, adState)
    }
}
