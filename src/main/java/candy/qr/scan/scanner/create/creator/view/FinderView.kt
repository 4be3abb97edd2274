/*
 * Draws an animated scan drawable that sweeps down the scan frame of a ViewfinderView. The
 * constructor resolves the drawable lazily and attaches an update listener to scanAnimator.
 * startScanning loops the animator over 0 to 100 every 1800 ms. onLayout copies the parent's frame
 * rectangle into frameRect. onDraw draws only while the animator runs and that rectangle is known,
 * shifting the drawable down by animatedPercent.
 */
package candy.qr.scan.scanner.create.creator.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import com.king.view.viewfinderview.ViewfinderView
import core.AppContext
import app.launch.animation.AnimationUpdateListener
import ui.actions.ActivityValueSupplier


class FinderView : ViewfinderView {
    companion object {
        const val MARKER = 0
    }

    /**
     * Resolved only on first use through mScanningDrawable. It is drawn at its own bounds,
     * relative to the frame's top-left corner.
     */
    @JvmField
    val scanningDrawable: Lazy<Any?>
    @JvmField
    val scanAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)

    /**
     * Fraction of the sweep, in the range 0 to 100, that onDraw reads. At 0 the drawable sits at
     * the frame top.
     */
    @JvmField
    var animatedPercent = 0
    @JvmField
    var frameRect: Rect? = null

    private val mScanningDrawable: Drawable?
        get() = scanningDrawable.value as Drawable?

    @JvmField
    val animationDuration = 1800L
    /**
     * 100 dp converted with the system display metrics rather than the view's own. It is
     * subtracted from the frame height so the sweep stops short of the bottom edge.
     */
    @JvmField
    val margin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        100.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scanningDrawable = AppContext.createLazyValue(ActivityValueSupplier(context, 11))

        scanAnimator.addUpdateListener(
            AnimationUpdateListener(
                this, 8
            )
        )
    }

    fun startScanning() {
        scanAnimator.apply {
            // Infinite repeats with RESTART jump back to the top each cycle instead of sweeping
            // back up; invalidate requests the first frame.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = animationDuration
            start()
        }

        invalidate()
    }

    override fun onDetachedFromWindow() {
        // The endless sweep would otherwise keep running and hold the view after its screen is gone.
        scanAnimator.cancel()
        super.onDetachedFromWindow()
    }

    public override fun onDraw(canvas: Canvas) {
        val rect = frameRect

        if (scanAnimator.isRunning && rect != null) {
            // The save count is used to undo the translation before super.onDraw paints, so the
            // parent's drawing is not shifted.
            val save = canvas.save()

            // Example: a 600 px frame, a 300 px margin (100 dp at density 3) and animatedPercent
            // 50 give an offset of 0.5 * 300 = 150 px.
            val offset = animatedPercent / 100f * (rect.height() - margin)

            canvas.translate(
                rect.left.toFloat(),
                rect.top + offset
            )

            mScanningDrawable?.draw(canvas)

            canvas.restoreToCount(save)
        }

        super.onDraw(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Reads the parent's private scan frame via reflection
        try {
            // On any failure the exception is swallowed and frameRect keeps its old value, which
            // is null until a read succeeds, so no scan line is drawn.
            val frameField = ViewfinderView::class.java.getDeclaredField("frame")
            frameField.isAccessible = true
            frameRect = frameField.get(this) as Rect?
        } catch (e: Exception) {
            e.message
        }
    }
}
