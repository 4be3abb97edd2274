// Stand-ins for Material's BottomSheetDialog (as its insets listener reads it) and its EdgeToEdgeCallback.
package sheets

import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

interface SheetDialog {
    var edgeToEdgeCallback: EdgeToEdgeCallback?
    val behavior: BottomSheetBehavior<*>
    val container: FrameLayout?
    val window: Window?
}

class EdgeToEdgeCallback(val bottomSheet: View?, val insets: WindowInsetsCompat) : BottomSheetBehavior.BottomSheetCallback() {
    fun setWindow(window: Window?) {}
}
