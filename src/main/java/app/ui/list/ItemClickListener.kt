package app.ui.list

import android.view.View

/**
 * Row click of a BindingListAdapter: kind 0 hands the row's item and position to bindCallback.
 */
class ItemClickListener<T>(
    private val adapter: BindingListAdapter<T>, private val position: Int, private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 0) adapter.bindCallback?.invoke(adapter.items[position], position)
    }
}
