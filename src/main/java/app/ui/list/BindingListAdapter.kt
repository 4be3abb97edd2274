/*
 * Base RecyclerView adapter that keeps its rows in items and leaves view creation and binding to
 * subclasses. Each new binding is wrapped in a BindingViewHolder, and every bind passes the
 * holder, its binding, the item and its position to bindItem.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingListAdapter<T> : RecyclerView.Adapter<BindingViewHolder>() {

    @JvmField
    val items = ArrayList<T>()

    @JvmField
    var bindCallback: Function2<T, Int, Unit>? = null

    /**
     * Replaces all rows. For example, 3 old and 5 new items give removal of positions 0..2, then
     * insertion of 0..4. A null or empty list leaves the adapter empty.
     */
    fun submitList(list: List<T>?) {
        if (items.size > 0) {
            val size = items.size
            items.clear()
            notifyItemRangeRemoved(0, size)
        }

        if (list?.isNotEmpty() == true) {
            items.addAll(list)
            notifyItemRangeInserted(0, list.size)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = items[position]

        bindItem(holder, holder.binding, item, position)

        // A fresh listener capturing this bind's position replaces the one from the previous row.
        holder.itemView.setOnClickListener(ItemClickListener(this, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // viewType is ignored, so every row comes from createBinding.
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(createBinding(inflater, parent))
    }

    abstract fun bindItem(
        holder: BindingViewHolder, binding: ViewBinding, item: T, position: Int
    )

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

}
