/*
 * Launch screen that shows a progress bar and, each time it starts, runs a startup sequence that
 * ends in showing an ad for the chosen placement. checkAndNavigate returns early while a run is in
 * progress or while either placement is showing, so a repeated start does not begin a second
 * sequence. The progress animation only tracks elapsed time and is not tied to the startup work.
 */
package candy.qr.scan.scanner.create.creator.domain.launch

import app.ads.AdManager
import app.ads.StartupCoordinator
import app.ads.AdPlacement
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import app.ui.binding.ProgressBinding
import coroutines.DispatcherHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.LayoutIds
import app.res.ViewIds
import app.tracking.ActivityLifecycleTracker
import ui.actions.ActivityValueSupplier
import views.ViewFinder

class LaunchActivity : QuickActivity<ProgressBinding>() {

    private var isNavigating = false
    var animator: ValueAnimator? = null

    companion object {
        suspend fun checkAndNavigate(activity: LaunchActivity) {
            if (activity.isNavigating) {
                return
            }
            if (AdManager.instance.isShowing(AdPlacement.COLDFIR)) {
                return
            }
            if (AdManager.instance.isShowing(AdPlacement.HOTFIR)) {
                return
            }
            activity.isNavigating = true
            activity.animator?.cancel()
            // Counts linearly from 0 to 99 over 15 seconds, about 6.6 units per second, so after
            // 7.5 seconds the bar reads about 49.
            activity.animator = ValueAnimator.ofInt(0, 99).apply {
                interpolator = LinearInterpolator()
                duration = 15000L
                addUpdateListener { activity.binding.progressBar.progress = it.animatedValue as Int }
                start()
            }

            // Startup work runs on DispatcherHolder's dispatcher, and checkAndNavigate waits for
            // it to finish before choosing the placement.
            if (ActivityLifecycleTracker.instance.value.isForeground) {
                // 冷启动
                withContext(DispatcherHolder.dispatcher) {
                    StartupCoordinator.runStartup()
                }
            }

            // isForeground is read again after startup, not reused from the check above.
            val target = when (ActivityLifecycleTracker.instance.value.isForeground) {
                true -> AdPlacement.COLDFIR
                false -> AdPlacement.HOTFIR
            }
            AdManager.instance.showAdSuspend(activity, target, ActivityValueSupplier(activity, 5))
            // Cleared only after showAdSuspend returns, so an onStart during the ad returns at
            // once.
            activity.isNavigating = false
        }
    }

    override fun createBinding(): ProgressBinding {
        val rootView = layoutInflater.inflate(LayoutIds.activity_launch, null, false)

        // logo_iv is only checked for presence; the binding keeps just the root and the progress
        // bar.
        val logoIv = ViewFinder.findChild<ImageView>(ViewIds.logo_iv, rootView)
        if (logoIv == null) {
            val missingId = rootView.resources.getResourceName(ViewIds.logo_iv)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val progressBar = ViewFinder.findChild<ProgressBar>(ViewIds.progress_bar, rootView)
        if (progressBar == null) {
            val missingId = rootView.resources.getResourceName(ViewIds.progress_bar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // The layout's root must be a ConstraintLayout, or this cast throws.
        return ProgressBinding(rootView as ConstraintLayout, progressBar)
    }

    override val needsStatusBarPadding: Boolean
        get() = false

    override fun setupViews() {
    }

    /**
     * Left empty, so neither the back key nor a backs_iv click leaves this screen.
     */
    override fun onKeyBack() {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first. lifecycleScope cancels the coroutine when the
        // activity is destroyed.
        lifecycleScope.launch { checkAndNavigate(this@LaunchActivity) }
    }

    override fun onDestroy() {
        // A splash that finishes before the 15 seconds are up stops its progress animation.
        animator?.cancel()
        super.onDestroy()
    }

}
