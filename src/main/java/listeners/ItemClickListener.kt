package listeners

import android.app.Activity
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.CreateQR
import ui.actions.ActivityLauncher

/**
 * A history row's tap: a scanned record opens its scan result, a created one its generated code.
 */
class ItemClickListener(private val activity: Activity) : (Any, Int) -> Unit {

    override fun invoke(item: Any, position: Int) {
        when (item) {
            is AnalyzeQR -> ActivityLauncher(activity, item, 4)()
            is CreateQR -> ActivityLauncher(activity, item, 2)()
        }
    }
}
