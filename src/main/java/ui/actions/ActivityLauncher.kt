/*
 * Performs one screen navigation, chosen by the action code, as a no-argument function that can be
 * stored and called later. Each branch casts payload to the model it expects, puts it into an
 * Intent extra and starts the target activity. Actions 0, 1 and 3 also finish the caller, while 2,
 * 4 and every other code leave it open. Payload and activity must have the types the chosen branch
 * casts to, or the cast throws ClassCastException.
 */
package ui.actions

import android.app.Activity
import android.content.Intent
import candy.qr.scan.scanner.create.creator.domain.scan.AnalyzeResultActivity
import candy.qr.scan.scanner.create.creator.domain.scan.ScanningActivity
import candy.qr.scan.scanner.create.creator.domain.template.ReportedActivity
import candy.qr.scan.scanner.create.creator.domain.template.TemplateActivity
import candy.qr.scan.scanner.create.creator.domain.template.TemplatingActivity
import candy.qr.scan.scanner.create.creator.domain.types.CreatingActivity
import candy.qr.scan.scanner.create.creator.domain.types.TypesActivity
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import candy.qr.scan.scanner.create.creator.model.CreateQR
import barcode.BarcodeType
import barcode.QrTemplate

class ActivityLauncher(
    val activity: Activity,
    val payload: Any,
    val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> { // Launch AnalyzeResultActivity from ScanningActivity
                val qr = payload as AnalyzeQR
                // The caller must be a ScanningActivity here, and the cast result is used only as
                // the Intent context.
                val intent = (activity as ScanningActivity)
                    .let { Intent(it, AnalyzeResultActivity::class.java).putExtra("analyzeQR", qr) }
                activity.startActivity(intent)
                activity.finish()
            }
            1 -> { // Report activity launch
                val model = payload as BarcodeModel
                val intent = Intent(activity, ReportedActivity::class.java).putExtra("model", model)
                activity.startActivity(intent)
                activity.finish()
            }
            2 -> { // View history item
                val item = payload as CreateQR
                // Same target as case 1, but the item goes under the "qr" key and the caller stays
                // open.
                val intent = Intent(activity, ReportedActivity::class.java).putExtra("qr", item)
                activity.startActivity(intent)
            }
            3 -> { // Template to TemplatingActivity
                val template = payload as QrTemplate
                // The activity must be a TemplateActivity, although the launch itself goes through
                // the plain activity reference.
                val intent = (activity as TemplateActivity)
                    .let { Intent(it, TemplatingActivity::class.java).putExtra("template", template) }
                activity.startActivity(intent)
                activity.finish()
            }
            4 -> { // Open analysis result
                val qr = payload as AnalyzeQR
                // Unlike case 0, this accepts any Activity as the caller and does not finish it.
                val intent = Intent(activity, AnalyzeResultActivity::class.java)
                    .putExtra("analyzeQR", qr)
                activity.startActivity(intent)
            }
            else -> { // Create QR type launch
                val type = payload as BarcodeType
                val intent = Intent(
                    (activity as TypesActivity).context,
                    CreatingActivity::class.java
                ).putExtra("type", type)
                activity.startActivity(intent)
            }
        }
    }
}
