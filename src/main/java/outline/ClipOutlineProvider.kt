package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to its bounds with rounded corners.
 */
class ClipOutlineProvider(private val view: View) : ViewOutlineProvider() {

    override fun getOutline(target: View, outline: Outline) {
        val radius = 12 * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, target.width, target.height, radius)
    }
}
