/*
 * Binds history rows for both record kinds: createBinding inflates item_history and wraps its
 * text, date and icon views, and bindItem copies timestamp, result and type from either record
 * class into them.
 */
package history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.binding.IconTitleItemBinding
import app.ui.list.BindingListAdapter
import app.ui.list.BindingViewHolder
import candy.qr.scan.scanner.create.creator.model.AnalyzeQR
import candy.qr.scan.scanner.create.creator.model.CreateQR
import java.text.SimpleDateFormat
import java.util.Locale
import views.ViewFinder

/**
 * Rows of scanned (AnalyzeQR) and created (CreateQR) records: text, date and type icon.
 */
class HistoryAdapter : BindingListAdapter<Any>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(LayoutIds.item_history, parent, false)
        return IconTitleItemBinding(
            view as ConstraintLayout,
            ViewFinder.require(ViewIds.contents_tv, view) as TextView,
            ViewFinder.require(ViewIds.datetime_tv, view) as TextView,
            ViewFinder.require(ViewIds.types_iv, view) as ImageView
        )
    }

    override fun bindItem(holder: BindingViewHolder, binding: ViewBinding, item: Any, position: Int) {
        binding as IconTitleItemBinding
        // Any item that is not an AnalyzeQR is cast to CreateQR, so the list must hold only these
        // two classes or binding throws ClassCastException.
        val (timestamp, result, type) = when (item) {
            is AnalyzeQR -> Triple(item.timestamp, item.result, item.type)
            else -> (item as CreateQR).let { Triple(it.timestamp, it.result, it.type) }
        }
        binding.titleView.text = result
        // The timestamp is taken as epoch milliseconds and shown to the minute, without seconds,
        // in the device's default time zone.
        binding.subtitleView.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(timestamp)
        // The icon comes from the record's type, so both record classes share one set of type
        // icons.
        binding.iconView.setImageResource(type.iconRes)
    }
}
