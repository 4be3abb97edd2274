/*
 * Produces a value on demand for the given action code, again as a stored no-argument function.
 * Depending on the code, it reads intent extras, builds a view model or adapter, turns containers
 * into iterators, fetches a drawable, or runs a screen step and returns Unit or null. source must
 * have the type that the chosen branch casts to. Callers get Any? back and must cast the result
 * themselves.
 */
package ui.actions

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ProgressBinding
import app.ui.binding.ScannerBinding
import candy.qr.scan.scanner.create.creator.domain.launch.LaunchActivity
import candy.qr.scan.scanner.create.creator.domain.main.MainActivity
import candy.qr.scan.scanner.create.creator.domain.scan.AnalyzeResultActivity
import candy.qr.scan.scanner.create.creator.domain.scan.ScanningActivity
import candy.qr.scan.scanner.create.creator.domain.settings.FeedbackActivity
import candy.qr.scan.scanner.create.creator.domain.settings.HistoryActivity
import candy.qr.scan.scanner.create.creator.domain.settings.SettingsActivity
import candy.qr.scan.scanner.create.creator.domain.types.CreatingActivity
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import com.chartboost.sdk.impl.i7
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import barcode.BarcodeType
import adapters.PagerAdapter
import app.res.DrawableIds
import app.webview.compat.ScanViewModel
import app.launch.animation.finishAfterDelay

class ActivityValueSupplier(
    val source: Any?,
    val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (action) {
            // Gives null when the activity has no intent or the extra is missing.
            0 -> (source as AnalyzeResultActivity).intent?.getParcelableExtra<AnalyzeQR>("analyzeQR") // Get intent analyzeQR
            1 -> {
                val activity = (source as ScanningActivity)
                ScanViewModel(
                    activity, activity,
                    activity.binding.previewView
                )
            }
            2 -> (source as Array<*>).iterator() // Array to Iterator
            3 -> (source as Iterable<*>).iterator() // Iterable to Iterator
            4 -> (source as i7).b()
            // Returns Unit. Progress is pinned at 100 after the animator is cancelled, and the
            // finish is deferred through finishAfterDelay instead of happening at once.
            5 -> { // Complete progress and open main screen
                val activity = source as LaunchActivity
                activity.animator?.cancel()
                activity.binding.progressBar.progress = 100
                val context = activity.context
                activity.startActivity(Intent(context, MainActivity::class.java))
                activity.lifecycleScope.launch { finishAfterDelay(activity) }
                Unit
            }
            6 -> {
                (source as ComponentActivity).reportFullyDrawn()
                null
            }
            // Returns source unchanged.
            7 -> source
            8 -> PagerAdapter(source as HistoryActivity)
            9 -> { // Open feedback
                val activity = source as SettingsActivity
                // The branch evaluates to the Unit result of startActivity.
                activity.startActivity(Intent(activity.context, FeedbackActivity::class.java))
            }
            // Falls back to BarcodeType.Text both when the extra is missing and when it is not a
            // BarcodeType.
            10 -> (source as CreatingActivity).intent?.getSerializableExtra("type") as? BarcodeType
                ?: BarcodeType.Text // Defaults to Text
            else -> { // Scanning drawable
                val drawable = ContextCompat.getDrawable(source as Context, DrawableIds.icon_scanning)
                // Sets the bounds to the intrinsic size so the drawable has an area to draw in.
                // When getDrawable returns null, no bounds are set and null is returned.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable
            }
        }
    }
}
