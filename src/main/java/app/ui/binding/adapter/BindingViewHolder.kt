/*
 * View holder whose item view is the binding's root, so subclasses fill views through binding.
 */
package app.ui.binding.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Data, DataBinder : ViewDataBinding>(
    val binding: DataBinder
) : RecyclerView.ViewHolder(binding.root), AdHelper<Data> {
    override abstract fun bind(data: Data, position: Int)

    /**
     * Read from itemView each time.
     */
    open val context: Context get() = itemView.context
}
