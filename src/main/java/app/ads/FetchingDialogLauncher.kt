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
    private val cancellable: Boolean,
    private val activity: Activity,
    private val dialogHelper: AdManager,
    private val request: ShareTarget,
    private val settleAd: () -> Any?,
) {
    suspend fun run() {
        // Only this path shows the dialog and waits. Otherwise only an ad that is already loaded
        // is used.
        if (cancellable) {
            val fragmentManager: FragmentManager? = (activity as? FragmentActivity)?.supportFragmentManager
            BarcodeTypeTitles.showFetchingDialog(fragmentManager)
            // Null means the 15,000 ms ran out or no ad came back. The loaded ad is then checked
            // once more.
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
        // A null manager or a missing dialog skips the dismiss.
        val dialog = fragmentManager?.findFragmentByTag("FetchingDialog")
        if (dialog is FetchingDialog) {
            dialog.dismiss()
        }
        // With no ad, a new load is started and settleAd is handed to runWhenResumed.
        if (adState == null) {
            dialogHelper.loadAd(request, null, null)
            AdManager.runWhenResumed(settleAd)
            return
        }
        // The binder, with mode 0, is registered before the ad is shown.
        dialogHelper.listeners.add(ActionStatementBinder(request, dialogHelper, settleAd, 0))
        AdManager.showAd(activity, adState)
    }
}
