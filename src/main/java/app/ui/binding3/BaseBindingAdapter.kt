/*
 * Adapter base whose holders each own a data binding. Each item goes to its holder, then pending
 * bindings run at once so the row is current before drawing.
 */
package app.ui.binding3

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val binding = (holder as BindingViewHolder<T, *>)
        binding.bind(item)
        binding.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB:ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The view must be inflated from a data-binding layout, or bind returns null and the !!
         * throws.
         */
        val binding: DB = DataBindingUtil.bind(view)!!
        abstract fun bind(item: T)
    }
}
