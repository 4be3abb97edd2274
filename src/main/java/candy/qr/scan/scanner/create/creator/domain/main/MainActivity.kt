/*
 * Drives the home screen: it checks every required view into a MainScreenBinding, lowers the
 * action bar below the status bar, sends each button to its own screen and lists recent history.
 * The list is rebuilt on every resume from two tables, scanned records and created records, merged
 * by timestamp and cut to six. Tapping a row starts a detail screen with that record as an extra,
 * built with intentOf and the key constants; AnalyzeResultActivity reads its record back under
 * PARAM_ANALYZE_QR.
 */
package candy.qr.scan.scanner.create.creator.domain.main

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import candy.qr.scan.scanner.create.creator.domain.scan.AnalyzeResultActivity
import candy.qr.scan.scanner.create.creator.domain.scan.ScanningActivity
import candy.qr.scan.scanner.create.creator.domain.settings.HistoryActivity
import candy.qr.scan.scanner.create.creator.domain.settings.SettingsActivity
import candy.qr.scan.scanner.create.creator.domain.template.ReportedActivity
import candy.qr.scan.scanner.create.creator.domain.template.TemplateActivity
import candy.qr.scan.scanner.create.creator.domain.types.TypesActivity
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.CreateQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase

import history.HistoryAdapter

import app.ui.binding.MainScreenBinding

import app.res.LayoutIds
import app.res.ViewIds

import views.ViewFinder

/** The extra under which the scan result screen gets its record. */
const val PARAM_ANALYZE_QR = "analyzeQR"

/** The extra under which the generated-code screen gets a stored record. */
const val PARAM_CREATE_QR = "qr"

/** An intent for activity T carrying the given extras. */
inline fun <reified T> Context.intentOf(vararg extras: Pair<String, Any?>) =
    Intent(this, T::class.java).putExtras(bundleOf(*extras))

class MainActivity : QuickActivity<MainScreenBinding>() {

    // Built on first access and kept for the activity's life, so setupViews, onViewReady and
    // onResume all attach, configure and feed the same instance.
    private val adapter by lazy {
        HistoryAdapter()
    }

    override fun createBinding(): MainScreenBinding {
        val view = layoutInflater.inflate(LayoutIds.activity_main, null, false)
        // id always holds the last ID looked up, so a null lookup falls through to the throw below
        // naming exactly that view; e.g. if more_tv is absent the error names more_tv and no later
        // view is checked.
        var id = ViewIds.action_bar
        val actionBar = ViewFinder.findChildViewById(id, view) as FrameLayout?
        if (actionBar != null) {
            id = ViewIds.create_tv
            val createTv = ViewFinder.findChildViewById(id, view) as AppCompatTextView?
            if (createTv != null) {
                id = ViewIds.heading
                // heading, history_tv and lines must exist for the binding to be built, even
                // though none of them is kept in it.
                if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
                    id = ViewIds.history_tv
                    if ((ViewFinder.findChildViewById(id, view) as TextView?) != null) {
                        id = ViewIds.lines
                        if ((ViewFinder.findChildViewById(id, view) as View?) != null) {
                            id = ViewIds.more_tv
                            val moreTv = ViewFinder.findChildViewById(id, view) as TextView?
                            if (moreTv != null) {
                                id = ViewIds.no_history_tv
                                val noHistoryTv = ViewFinder.findChildViewById(id, view) as AppCompatTextView?
                                if (noHistoryTv != null) {
                                    id = ViewIds.recycler_view
                                    val recyclerView = ViewFinder.findChildViewById(id, view) as RecyclerView?
                                    if (recyclerView != null) {
                                        id = ViewIds.scan_tv
                                        val scanTv = ViewFinder.findChildViewById(id, view) as AppCompatTextView?
                                        if (scanTv != null) {
                                            id = ViewIds.settings_iv
                                            val settingsIv = ViewFinder.findChildViewById(id, view) as ImageView?
                                            if (settingsIv != null) {
                                                id = ViewIds.template_tv
                                                val templateTv =
                                                    ViewFinder.findChildViewById(id, view) as AppCompatTextView?
                                                if (templateTv != null) {
                                                    // The inflated root is cast to ConstraintLayout, so
                                                    // a layout with another root type fails here with a
                                                    // ClassCastException.
                                                    return MainScreenBinding(
                                                        view as ConstraintLayout, actionBar, createTv, moreTv,
                                                        noHistoryTv, recyclerView, scanTv, settingsIv, templateTv
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        with(binding) {
            // Top margin is 44dp or the status bar height, whichever is larger
            val layoutParams = actionBar.layoutParams
            // When the action bar's params carry no margins, its position is left as the layout
            // set it.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Converts 44dp with the system display metrics, not the activity's: at density
                // 3.0 this is 132px, so a 72px status bar gives a 132px margin while a 150px one
                // would win; toInt drops any fraction.
                val minMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 44f, Resources.getSystem().displayMetrics
                ).toInt()
                val system = Resources.getSystem()
                layoutParams.topMargin = Math.max(
                    minMargin,
                    system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"))
                )
            }
            recyclerView.adapter = adapter
        }
    }

    override val statusBarLight = false

    override val needsStatusBarPadding = false

    override fun onViewReady() {
        with(binding) {

            settingsIv.setOnClickListener {
                startActivity(intentOf<SettingsActivity>())
            }

            moreTv.setOnClickListener {
                startActivity(intentOf<HistoryActivity>())
            }

            scanTv.setOnClickListener {
                startActivity(intentOf<ScanningActivity>())
            }

            createTv.setOnClickListener {
                startActivity(intentOf<TypesActivity>())
            }

            templateTv.setOnClickListener {
                startActivity(intentOf<TemplateActivity>())
            }
        }

        // Only the item picks the screen; position is unused, and rows that are neither AnalyzeQR
        // nor CreateQR do nothing on tap.
        adapter.bindCallback = { item, position ->
            when (item) {
                is AnalyzeQR -> {
                    // The record goes in through bundleOf, so it must be a type a Bundle accepts;
                    // AnalyzeResultActivity reads it back as a Parcelable under the same key.
                    startActivity(intentOf<AnalyzeResultActivity>(PARAM_ANALYZE_QR to item))
                }
                is CreateQR -> {
                    startActivity(intentOf<ReportedActivity>(PARAM_CREATE_QR to item))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so records added on other screens show up on return; each table is
        // asked for 6 records.
        val analyzeList = CandyDatabase.db().qrRecordDao().getRecentRecords(6)
        val createList = CandyDatabase.db().createQrDao().getRecentRecords(6)

        // Merges both lists newest first and keeps six: e.g. 4 scans and 5 creations give 9 rows,
        // of which the 6 latest remain. The sort is stable, so equal timestamps keep scans ahead
        // of creations, and any other type sorts as timestamp 0, at the end.
        val finalList = (analyzeList + createList).sortedByDescending {
            when (it) {
                is AnalyzeQR -> it.timestamp
                is CreateQR -> it.timestamp
                else -> 0L
            }
        }.take(6)

        // The empty-history label shows only when both tables returned nothing, and hides again
        // once a record appears.
        binding.noHistoryTv.isVisible = finalList.isEmpty()
        adapter.submitList(finalList)
    }

}
