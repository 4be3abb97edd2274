/*
 * Keeps a row's ViewBinding; its root becomes the holder's itemView.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(
    @JvmField val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root)
