/*
 * Shows the result screen for a barcode that arrives either as a fresh BarcodeModel under the
 * "model" extra or as a stored CreateQR under the "qr" extra. For a fresh model, setupViews stores
 * a CreateQR record in the database and swaps the extras, so later setups only read the stored
 * record. Both paths turn the content into a QR bitmap shown in generatedIv. save captures the
 * barcodeLut layout as a JPEG, writes it to shared storage and shows a toast on the main thread;
 * the permission launcher calls save again once the permission is granted.
 */
package candy.qr.scan.scanner.create.creator.domain.template

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.drawToBitmap
import candy.qr.scan.scanner.create.creator.domain.base.QuickActivity
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import candy.qr.scan.scanner.create.creator.model.CreateQR
import candy.qr.scan.scanner.create.creator.sqlt.CandyDatabase
import content.ContentBuilder
import androidx.activity.result.contract.ActivityResultContracts
import core.AppContext
import generator.QrGenerator
import java.text.SimpleDateFormat
import java.util.Locale
import app.ui.binding.ReportedBinding
import outline.ClipOutlineProvider
import app.res.ColorIds
import app.res.DrawableIds
import app.share.helpers.ShareUtils
import app.barcode.BarcodeTypeTitles
import app.ui.list.ActionClickListener

class ReportedActivity : QuickActivity<ReportedBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the "model" extra, or null when the intent carries none, as after setupViews removes
     * it.
     */
    val barcodeModelData = AppContext.lazyValue {
        intent.getParcelableExtra<BarcodeModel>("model")
    }

    val createQrData = AppContext.lazyValue {
        intent.getParcelableExtra<CreateQR>("qr")
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires; a denied permission does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) save()
        }


    override fun createBinding() = ReportedBinding.inflate(layoutInflater)

    override fun setupViews() {

        val model = barcodeModelData.value
        val createQR = createQrData.value

        // The model's type wins over the stored record's; with neither, the transparent color id
        // is used as the image resource.
        binding.typesIv.setImageResource((model?.type ?: createQR?.type)?.iconRes ?: ColorIds.transparent)
        binding.typesTv.text = (model?.type ?: createQR?.type)?.let {
            BarcodeTypeTitles.titleOf(it)
        }

        binding.templateIv.outlineProvider = ClipOutlineProvider(binding.templateIv)
        binding.templateIv.clipToOutline = true
        // The template falls back in the same order, ending at the empty-template drawable.
        binding.templateIv.setImageResource(
            (model?.template ?: createQR?.template)?.iconRes ?: DrawableIds.layer_none_template
        )

        if (model != null) {

            // Blank content is stored as the literal text "null"
            val qr = CreateQR(
                result = ContentBuilder.buildContent(model)?.takeIf { !it.isNullOrBlank() } ?: "null",
                type = model.type,
                color = model.color,
                template = model.template
            )

            // Inserts on every setup that still finds the "model" extra.
            CandyDatabase.database.createQrDao().insert(qr)
            // A recreated screen (rotation) shows the stored record instead of storing it again.
            intent.removeExtra("model")
            intent.putExtra("qr", qr)

        }

        // Content is resolved the same way as in the stored record, so blank content encodes as
        // "null" here too and the image matches what was saved.
        val res = when {
            model != null -> {
                QrGenerator.generate(
                    color = model.color,
                    data = ContentBuilder.buildContent(model)?.takeIf { !it.isNullOrBlank() } ?: "null"
                )
            }

            createQR != null -> {
                QrGenerator.generate(
                    color = createQR.color,
                    data = createQR.result?.takeIf { !it.isNullOrBlank() } ?: "null"
                )
            }

            else -> null
        }

        // A null result, when neither extra is present, clears the image.
        binding.generatedIv.setImageBitmap(res)

    }


    override fun onViewReady() {
        binding.saveTv.setOnClickListener(ActionClickListener(this, 5))
    }


    fun save() {

        val layoutView = binding.barcodeLut

        // drawToBitmap throws if the layout has not been laid out yet, which the catch below does
        // not cover.
        val bm = layoutView.drawToBitmap()
        val context = this.context

        val timestamp = System.currentTimeMillis()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
        // Gives a name of the form yyyy-MM-dd_<millis>.jpeg, with the date in the device's default
        // locale and the millis keeping names apart on the same day.
        val fileName = "${date}_$timestamp.jpeg"

        try {
            // Android 10 and later use the gallery helper, and older versions write to DCIM.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShareUtils.saveBitmapToGallery(context, bm, fileName)
            } else {
                ShareUtils.saveBitmapToDcim(context, bm, fileName)
            }
        } catch (e: Exception) {
            e.message
            // A failed write says nothing rather than "Saved successfully."
            return
        }

        // A toast must be shown from the main looper, so a call from any other thread posts it
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.sApplication, "Saved successfully.", Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(AppContext.sApplication, "Saved successfully.", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
