package callbacks

import android.app.Activity
import ui.actions.ActivityLauncher

/**
 * A grid cell's tap: kind 0 opens the templating screen for a template, kind 3 the form for a
 * barcode type.
 */
class ItemClickListener<T>(private val activity: Activity, private val kind: Int) : (T, Int) -> Unit {

    override fun invoke(item: T, position: Int) {
        ActivityLauncher(activity, item as Any, if (kind == 0) 3 else 5)()
    }
}
