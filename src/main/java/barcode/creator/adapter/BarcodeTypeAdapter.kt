/*
 * Shows each BarcodeType as one row with an icon and a title. Each row inflates IconLabelBinding
 * and is filled from the item's icon resource and its titleOf() text.
 */
package barcode.creator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.IconLabelBinding
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import barcode.BarcodeType
import app.barcode.titleOf

class BarcodeTypeAdapter : BindingListAdapter<BarcodeType>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return IconLabelBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: BindingViewHolder,
        binding: ViewBinding,
        item: BarcodeType,
        position: Int
    ) {
        // The cast relies on createBinding above, whose only return is IconLabelBinding.
        val row = binding as IconLabelBinding
        row.iconView.setImageResource(item.iconRes)
        row.labelView.text = item.titleOf()
    }
}
