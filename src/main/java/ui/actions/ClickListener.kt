package ui.actions

import android.view.View
import candy.qr.scan.scanner.create.creator.domain.scan.ScanningActivity

/**
 * The scan screen's buttons: kind 0 switches the torch (and its icon), kind 1 picks a picture.
 */
class ClickListener(private val activity: ScanningActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) {
            val viewModel = activity.scanViewModel
            viewModel.torch = !viewModel.torch
            activity.binding.flashlightIv.isSelected = viewModel.torch
        } else {
            activity.resultLauncher.launch("image/*")
        }
    }
}
