package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps the content root above the soft keyboard: while the keyboard covers part of the window
 * the root is as tall as the part left visible, else it keeps its own height.
 */
class KeyboardListener(@JvmField val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    @JvmField
    var rootView: View? = null

    @JvmField
    var layoutParams: ViewGroup.LayoutParams? = null

    private var originalHeight: Int? = null

    override fun onGlobalLayout() {
        val root = rootView ?: return
        val params = layoutParams ?: return
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val windowHeight = root.rootView.height
        val keyboardShown = frame.height() in 1 until windowHeight * 3 / 4
        val original = originalHeight ?: params.height.also { originalHeight = it }
        val height = if (keyboardShown) frame.height() else original
        if (params.height != height) {
            params.height = height
            root.layoutParams = params
        }
    }
}
