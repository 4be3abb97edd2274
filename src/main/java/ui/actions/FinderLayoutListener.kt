package ui.actions

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.ScannerBinding
import candy.qr.scan.scanner.create.creator.domain.scan.ScanningActivity

class FinderLayoutListener(
    val activity: ScanningActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every global layout pass, so the padding follows the scanning frame whenever it moves.
     */
    override fun onGlobalLayout() {
        val binding = activity.binding

        val scanFrame = binding.scanningIv
        // One dp in pixels. At density 3.0 this is 3f, so finderTop is scanFrame.top + 3; at 2.625
        // the toInt truncates it to 2.
        val offsetPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            Resources.getSystem().displayMetrics
        )
        val finderTop = scanFrame.top + offsetPx.toInt() // adjust spacing

        binding.finderView.setFramePaddingTop(finderTop.toFloat())

        // show overlay
        binding.finderView.visibility = View.VISIBLE

    }
}
