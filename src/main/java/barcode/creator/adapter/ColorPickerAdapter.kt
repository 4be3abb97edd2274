/*
 * Lists color swatches and marks one of them as selected. selectedPosition is the state shared by
 * selectedAt and both binding paths. A full bind paints the swatch color and sets the mark.
 * selectedAt sends a "color" payload to the old and new rows, so onBindViewHolder swaps only the
 * mark image on those two rows. Position 0 uses a different mark icon from every other position.
 */
package barcode.creator.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ImageCardBinding
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import model.ColorItem
import candy.qr.scan.scanner.create.creator.R

class ColorPickerAdapter : BindingListAdapter<ColorItem>() {
    /**
     * Starts at 0, so the first swatch is marked before any pick. No range check is made here.
     */
    var selectedPosition: Int = 0

    /** Moves the mark to position, redrawing only the marks of the old and new swatch. */
    fun selectedAt(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // If old and new are the same position, both notifications hit one row, which just redraws
        // its mark.
        notifyItemChanged(old, "color")
        notifyItemChanged(position, "color")
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ImageCardBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewBinding,
        item: ColorItem,
        position: Int
    ) {
        val images = binding as ImageCardBinding
        val color = ColorDrawable(item.color)
        images.firstImage.setImageDrawable(color)
        // For example, with selectedPosition 3, row 3 gets the white check. Row 0 would get
        // icon_no_chose instead.
        if (position == selectedPosition) {
            if (position == 0) {
                images.secondImage.setImageResource(R.drawable.icon_no_chose)
            } else {
                images.secondImage.setImageResource(R.drawable.icon_chose_white)
            }
        } else {
            // The mark is cleared here because a recycled row can still show a mark from an
            // earlier bind.
            images.secondImage.setImageDrawable(null)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is looked at. An empty list gives null and takes the full-bind
        // branch.
        val payload = payloads.firstOrNull()
        // A "color" payload only refreshes the selection mark
        if (payload == "color") {
            if (position == selectedPosition) {
                if (position == 0) {
                    (holder.binding as ImageCardBinding).secondImage
                        .setImageResource(R.drawable.icon_no_chose)
                } else {
                    (holder.binding as ImageCardBinding).secondImage
                        .setImageResource(R.drawable.icon_chose_white)
                }
            } else {
                (holder.binding as ImageCardBinding).secondImage
                    .setImageDrawable(null)
            }
        } else {
            // Any other payload, or none, falls back to the base class, which leads to a full
            // bindItem.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
