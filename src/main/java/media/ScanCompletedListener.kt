package media

import android.media.MediaScannerConnection
import android.net.Uri

/** Callback of a media scan request; nothing waits for the scan, so it does nothing. */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
