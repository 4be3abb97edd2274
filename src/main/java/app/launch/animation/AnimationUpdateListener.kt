/*
 * Routes each ValueAnimator frame to one of nine update paths chosen by kind. Kind also fixes what
 * type target must be, so a mismatched pair throws ClassCastException on the first frame. Kind 0
 * and the default branch expect an Int animated value, kind 2 uses only the animated fraction, and
 * the others expect a Float. Nothing is kept between frames: each call writes the current value
 * straight into the target.
 */
package app.launch.animation

import android.animation.ValueAnimator
import android.view.View

import androidx.appcompat.app.ZSAaSAsaS_2
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout

import app.ui.binding.ProgressBinding

import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity
import candy.qr.scan.scanner.create.creator.view.FinderView

import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.SaZzasz_2
import com.google.android.material.textfield.AaSAAAsAs_2
import com.google.android.material.textfield.ZSzs

import compat.ViewUpdateListener
import fade.FadeController
import interpolation.AnimationMath
import widget.ProgressView

/**
 * 按类型分派的动画更新回调：kind 决定 target 的类型以及更新方式
 */
class AnimationUpdateListener(@JvmField val target: Any, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects kind 6, which on every frame invalidates the parent of the owner's container view so
     * that it redraws.
     */
    constructor(listener: ViewUpdateListener, view: View) : this(listener, 6)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val progress = animator.animatedValue as Int // 取动画进度
                ((target as LaunchActivity).binding as ProgressBinding).progressBar.progress = progress // 更新进度条
            }
            1 -> {
                val controller = target as FadeController
                val floatValue = animator.animatedValue as Float
                // Maps the fraction onto the 0 to 255 alpha range with truncation, so 0.5 gives
                // 127; the raw fraction is stored separately.
                controller.overlay.setAlpha((255.0f * floatValue).toInt())
                controller.alphaFraction = floatValue
            }
            2 -> {
                // Replaces only the alpha of the fixed base color. The alpha comes from
                // AnimationMath.lerp over the current fraction, between the default scrim alpha
                // and 0.
                val color = ColorUtils.setAlphaComponent(
                    -1728053248,
                    AnimationMath.lerp(animator.animatedFraction, com.google.android.material.navigation.ZsZAs_2.DEFAULT_SCRIM_ALPHA, 0)
                )
                (target as DrawerLayout).setScrimColor(color)
            }
            3 -> {
                val floatValue = animator.animatedValue as Float
                (target as ProgressView).setProgress(floatValue)
            }
            4 -> {
                val floatValue = animator.animatedValue as Float
                (target as SaZzasz_2).ZsZAs(floatValue)
            }
            5 -> {
                val delegate: AaSAAAsAs_2 = target as ZSzs
                val floatValue = animator.animatedValue as Float
                delegate.endIconView.setAlpha(floatValue)
            }
            6 -> (((target as ViewUpdateListener).owner as ZSAaSAsaS_2).mContainerView.parent as View).invalidate()
            7 -> {
                val floatValue = animator.animatedValue as Float
                val layout = target as ClippableRoundedCornerLayout
                // Clips to the layout's current bounds, so only the corner radius changes from
                // frame to frame.
                layout.updateClipBoundsAndCornerRadius(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    floatValue
                )
            }
            else -> {
                // Every kind above 7 or below 0 lands here; invalidate makes the view redraw with
                // the new percent.
                val intValue = animator.animatedValue as Int
                val view = target as FinderView
                view.animatedPercent = intValue
                view.invalidate()
            }
        }
    }
}
