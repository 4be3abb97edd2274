/*
 * Base activity that builds a view binding, shows it, and runs subclass hooks in a fixed order:
 * setupViews, then onViewReady. When it is attached to a window, it makes the status bar
 * transparent and lays content under it, and it can pad the content's children so they clear the
 * bar. The back key and a view with ID backs_iv both lead to onKeyBack, which finishes the
 * activity by default.
 */
package candy.qr.scan.scanner.create.creator.domain.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.res.ViewIds
import androidx.viewbinding.ViewBinding
import kotlin.math.max

abstract class QuickActivity<T : ViewBinding> : FragmentActivity() {

    companion object {
        /**
         * These flags let the layout extend under the status bar. onAttachedToWindow assigns them
         * outright, replacing any flags set earlier, and only then may add the light-bar flag.
         */
        private const val defaultFlags = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }

    private val tag: String = this.javaClass.simpleName

    protected open val statusBarLight: Boolean = true
    lateinit var context: Context
    lateinit var binding: T
    protected open val needsStatusBarPadding = true

    /**
     * The order matters: context and binding are set before setupViews and onViewReady, which may use
     * them.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = createBinding()
        setContentView(binding.root)
        // This is optional: a layout without a backs_iv view gets no listener.
        findViewById<View>(ViewIds.backs_iv)?.setOnClickListener { onKeyBack() }
        setupViews()
        onViewReady()
    }

    final override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        // The back key is handled on key-up and consumed, so subclasses can change back behaviour
        // only through onKeyBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onKeyBack()
            return true
        }

        return super.onKeyUp(keyCode, event)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        window?.run {
            val isLightTheme = statusBarLight
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = defaultFlags

            if (isLightTheme) {
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        if (needsStatusBarPadding) {
            window?.findViewById<ViewGroup>(android.R.id.content)?.run {
                for (i in 0 until childCount) {
                    val childView = getChildAt(i) ?: throw IndexOutOfBoundsException()
                    // Adds the larger of 44dp and the system status bar height to the existing top
                    // padding. For example, at density 3, 44dp is 132px, so with a 72px status bar
                    // 132px is added.
                    val paddingTop = childView.paddingTop + max(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            44f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        Resources.getSystem()
                            .getDimensionPixelSize(
                                Resources.getSystem()
                                    .getIdentifier("status_bar_height", "dimen", "android")
                            )
                    )
                    childView.setPadding(
                        childView.paddingLeft, paddingTop, childView.paddingRight, childView.paddingBottom
                    )
                }

            }
        }

    }

    protected open fun onViewReady() {}

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. onResumedAgain runs from the second resume on, such
        // as after returning from another activity.
        if (resumedBefore) onResumedAgain() else resumedBefore = true
    }

    protected open fun onResumedAgain() {}

    protected abstract fun createBinding(): T

    protected abstract fun setupViews()

    protected open fun onKeyBack() = finish()

    /** A back button's click: the same as the back key. */
    fun handleClick() = onKeyBack()

    var resumedBefore = false
}
