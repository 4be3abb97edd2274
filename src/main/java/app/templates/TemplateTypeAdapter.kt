/*
 * Lists barcode types as icon-and-title rows and highlights the row equal to selected with a
 * foreground shape and red text. Other rows get no foreground and dark grey text. A full bind sets
 * icon, title and highlight. A bind whose first payload is "type" repaints only the highlight, so
 * a selection change leaves icon and title untouched.
 */
package app.templates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.binding.IconTextBinding
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import barcode.BarcodeType
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import app.barcode.BarcodeTypeTitles
import views.ViewFinder

class TemplateTypeAdapter : BindingListAdapter<Any>() {
    /**
     * Must be set before any row binds, since both bind paths compare against it.
     */
    lateinit var selected: BarcodeType

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val itemView = inflater.inflate(LayoutIds.item_vp_templates, parent, false)
        // missingId tracks the lookup in progress, so the exception below names the view that was
        // not found.
        var missingId = ViewIds.types_iv
        val iconView = ViewFinder.findChildView(missingId, itemView) as ImageView?
        if (iconView != null) {
            missingId = ViewIds.types_tv
            val labelView = ViewFinder.findChildView(missingId, itemView) as TextView?
            if (labelView != null) {
                return IconTextBinding(itemView as LinearLayout, iconView, labelView)
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Items must be BarcodeType values; any other type throws ClassCastException.
     */
    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any, position: Int) {
        binding as IconTextBinding
        val type = item as BarcodeType
        binding.iconView.setImageResource(type.iconRes)
        val title = BarcodeTypeTitles.titleOf(type)
        val labelView = binding.labelView
        labelView.text = title
        // 选中
        if (type == this.selected) {
            binding.iconView.foreground = ContextCompat.getDrawable(holder.itemView.context, DrawableIds.shape_template_chose)
            labelView.setTextColor(Color.parseColor("#f13738"))
        } else  {
            binding.iconView.foreground = null
            labelView.setTextColor(Color.parseColor("#333333"))
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding
        // Only the first payload is checked; an empty list or any other payload leads to a full
        // bind.
        val firstPayload = payloads.firstOrNull()
        if (firstPayload == "type") {
            // Equality with selected decides the highlight, matching the check in bindItem.
            val data = items[position]
            val type = selected
            binding as IconTextBinding
            if (data == type) {
                binding.iconView.foreground = ContextCompat.getDrawable(holder.itemView.context, DrawableIds.shape_template_chose)
                binding.labelView.setTextColor(Color.parseColor("#f13738"))
            } else {
                binding.iconView.foreground = null
                binding.labelView.setTextColor(Color.parseColor("#333333"))
            }
        } else {
            // Empty or unrecognised payloads fall back to the base implementation.
            super.onBindViewHolder(holder, position, payloads)
        }
        
    }
}
