/*
 * Shows pages of barcode types, each page a nested list driven by its own TemplateTypeAdapter. The
 * outer adapter keeps the selected type. A tap in any inner list stores that type, rebinds every
 * page so each inner list marks it, and forwards it to onClick.
 */
package app.templates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.ui.binding.RecyclerBinding
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import barcode.BarcodeType
import androidx.viewbinding.ViewBinding

class TemplateListAdapter : BindingListAdapter<Any>() {
    /**
     * Must be assigned before the first bindItem, which copies it into the inner adapter; reading
     * it earlier throws.
     */
    lateinit var selected: BarcodeType

    @JvmField
    var onClick: ((BarcodeType) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val itemView = inflater.inflate(LayoutIds.item_templates_vp, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated root is itself the list, so it fills both slots of the binding.
        val recyclerView = itemView as RecyclerView
        return RecyclerBinding(recyclerView, recyclerView)
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any, position: Int) {
        binding as RecyclerBinding
        // Each outer item is the list of types shown on one page; the cast is unchecked.
        val types = item as List<BarcodeType>
        val list = binding.recyclerView
        val adapter = TemplateTypeAdapter().apply {
            // Only a default, replaced a few lines below by the outer selection.
            selected = BarcodeType.Facebook
            bindCallback = { type, _ ->
                this@TemplateListAdapter.selected = type as BarcodeType
                // Every page binds again, so each one marks the new type.
                this@TemplateListAdapter.notifyItemRangeChanged(0, this@TemplateListAdapter.itemCount)
                onClick?.invoke(type)
            }
        }
        
        adapter.submitList(types)
        adapter.selected = this.selected
        // The "type" payload makes the inner adapter repaint only the selection styling instead of
        // rebinding icon and title.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "type")
        list.adapter = adapter
    }

}
