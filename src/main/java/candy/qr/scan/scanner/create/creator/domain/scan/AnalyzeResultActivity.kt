/*
 * Shows one scanned record: it builds a PanelsBinding from the result layout, fills the text, type
 * icon, type title and date from the record passed in the intent, and hooks three panels to action
 * listeners. The record is read lazily from the intent under PARAM_ANALYZE_QR, the key
 * MainActivity uses, and getAnalyzeQR hands that same record to anything holding the activity.
 */
package candy.qr.scan.scanner.create.creator.domain.scan

import android.text.method.ScrollingMovementMethod
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import candy.qr.scan.scanner.create.creator.domain.main.PARAM_ANALYZE_QR
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR

import java.text.SimpleDateFormat
import java.util.Locale

import app.barcode.BarcodeTypeTitles

import app.ui.binding.PanelsBinding
import ui.actions.ResultActionListener

import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds

import views.ViewFinder

class AnalyzeResultActivity : QuickActivity<PanelsBinding>() {

    /**
     * Read once on first access; it is null when the intent has no such extra, and every use below
     * goes through safe calls, so a missing record leaves the views empty instead of crashing.
     */
    private val record by lazy {
        intent.getParcelableExtra<AnalyzeQR>(PARAM_ANALYZE_QR)
    }

    /** The record this screen shows, for its buttons. */
    fun getAnalyzeQR() = record

    override fun createBinding(): PanelsBinding {
        val view = layoutInflater.inflate(LayoutIds.activity_analyze_result, null, false)
        // id follows each lookup so the exception below names the first missing view; action_bar
        // and backs_iv are required but left out of the binding.
        var id = ViewIds.action_bar
        if ((ViewFinder.findChildViewById(id, view) as FrameLayout?) != null) {
            id = ViewIds.backs_iv
            if ((ViewFinder.findChildViewById(id, view) as ImageView?) != null) {
                id = ViewIds.browser_layout
                val browserLayout = ViewFinder.findChildViewById(id, view) as FrameLayout?
                if (browserLayout != null) {
                    id = ViewIds.copy_lout
                    val copyLout = ViewFinder.findChildViewById(id, view) as FrameLayout?
                    if (copyLout != null) {
                        id = ViewIds.datetime_tv
                        val datetimeTv = ViewFinder.findChildViewById(id, view) as TextView?
                        if (datetimeTv != null) {
                            id = ViewIds.result_tv
                            val resultTv = ViewFinder.findChildViewById(id, view) as TextView?
                            if (resultTv != null) {
                                id = ViewIds.share_lout
                                val shareLout = ViewFinder.findChildViewById(id, view) as FrameLayout?
                                if (shareLout != null) {
                                    id = ViewIds.types_iv
                                    val typesIv = ViewFinder.findChildViewById(id, view) as ImageView?
                                    if (typesIv != null) {
                                        id = ViewIds.types_tv
                                        val typesTv = ViewFinder.findChildViewById(id, view) as TextView?
                                        if (typesTv != null) {
                                            return PanelsBinding(
                                                view as ConstraintLayout, browserLayout, copyLout, datetimeTv,
                                                resultTv, shareLout, typesIv, typesTv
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        with(binding) {
            // Lets a long result scroll inside its TextView.
            resultTv.movementMethod = ScrollingMovementMethod.getInstance()

            resultTv.text = record?.result
            // With no record or no type the icon falls back to the transparent color resource, so
            // the image view stays blank.
            typesIv.setImageResource(record?.type?.iconRes ?: ColorIds.transparent)
            typesTv.text = record?.type?.let { BarcodeTypeTitles.titleOf(it) }
            // SimpleDateFormat takes the Long as epoch milliseconds and prints only year, month
            // and day in the device's default time zone.
            datetimeTv.text = record?.timestamp?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
            }
        }
    }

    override fun onViewReady() {
        with(binding) {
            // Each panel gets its own ResultActionListener built with this activity and a distinct
            // number, 0, 1 or 2, so one listener class serves all three panels, told apart by that
            // number.
            browserLayout.setOnClickListener(ResultActionListener(this@AnalyzeResultActivity, 0))

            shareLout.setOnClickListener(ResultActionListener(this@AnalyzeResultActivity, 1))

            copyLout.setOnClickListener(ResultActionListener(this@AnalyzeResultActivity, 2))
        }
    }
}
