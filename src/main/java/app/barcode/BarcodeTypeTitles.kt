package app.barcode

import androidx.fragment.app.FragmentManager
import barcode.BarcodeType
import candy.qr.scan.scanner.create.creator.view.FetchingDialog

/**
 * The title each barcode type shows on screen.
 */
object BarcodeTypeTitles {

    @JvmStatic
    fun titleOf(type: BarcodeType): String = when (type) {
        BarcodeType.WIFI -> "Wi-Fi"
        else -> type.name
    }

    /** Shows the "fetching ad" dialog unless one is showing already. */
    @JvmStatic
    fun showFetchingDialog(fragmentManager: FragmentManager?) {
        if (fragmentManager != null && fragmentManager.findFragmentByTag("FetchingDialog") == null) {
            FetchingDialog().showNow(fragmentManager, "FetchingDialog")
        }
    }
}

fun BarcodeType.titleOf(): String = BarcodeTypeTitles.titleOf(this)
