/*
 * Shows template previews as list rows, each pairing a template's icon with a QR code rendered for
 * that template. createBinding inflates the row layout and wires its two image views into a
 * TwoImagesBinding. bindItem casts each item to a QrTemplate, builds a model around fixed sample
 * text, turns it into content and draws the generated bitmap.
 */
package app.templates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.binding.TwoImagesBinding
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import barcode.QrTemplate
import androidx.viewbinding.ViewBinding
import candy.qr.scan.scanner.create.creator.model.BarcodeModel
import content.ContentBuilder
import generator.QrGenerator
import views.ViewFinder

class BarcodeAdapter : BindingListAdapter<Any>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(LayoutIds.item_template, parent, false)
        // missingId always holds the ID currently being looked up, so the exception below names
        // whichever child was not found first.
        var missingId = ViewIds.background_iv
        val backgroundView = ViewFinder.findChildView(missingId, view) as ImageView?
        if (backgroundView != null) {
            missingId = ViewIds.barcode_iv
            val barcodeView = ViewFinder.findChildView(missingId, view) as ImageView?
            if (barcodeView != null) {
                return TwoImagesBinding(view as ConstraintLayout, backgroundView, barcodeView)
            }
        }
        // Reached only when one of the two child lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any, position: Int) {
        binding as TwoImagesBinding
        binding.apply {
            // Items must be QrTemplate instances; any other type throws ClassCastException here.
            val t = item as QrTemplate
            firstImage.setImageResource(t.iconRes)
            val barcode = BarcodeModel(
                txt = "hello",
                template = t,
            )
            // A null or blank result is replaced with the literal text "null", so the generator is
            // never handed empty content.
            val content = ContentBuilder.buildContent(barcode).run {
                if (isNullOrBlank())
                    "null"
                else
                    this
            }
            val bitmap = QrGenerator.generate(barcode.color, content)
            secondImage.setImageBitmap(bitmap)
        }
    }
}
