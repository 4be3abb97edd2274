package actions

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import analyzer.ScanAnalyzer
import candy.qr.scan.scanner.create.creator.domain.scan.ScanningActivity

/**
 * The scan screen's results: kind 0 the camera permission (a refusal is said), kind 1 a picked
 * picture, decoded and handled like a frame, or said to hold no code.
 */
class ScanActivityResultCallback(private val activity: ScanningActivity, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        if (kind == 0) {
            if (result != true) toast("Camera permission is needed to scan")
            return
        }
        val uri = result as Uri? ?: return
        val bitmap = try {
            activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        val decoded = bitmap?.let { ScanAnalyzer().decode(it) }
        if (decoded != null) activity.handleResult(decoded) else toast("No QR code found in the picture")
    }

    private fun toast(text: String) = Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
}
