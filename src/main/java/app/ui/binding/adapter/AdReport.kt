/*
 * Base for list adapters that diff submitted lists through ListAdapter and keep a LayoutInflater
 * from the given context for subclasses. By default items are matched by equals for both identity
 * and contents, so a changed item counts as a removal plus an insertion.
 */
package app.ui.binding.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class AdReport<T, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {
    var inflater: LayoutInflater

    /**
     * Diffing then depends wholly on T's equals.
     */
    constructor(context: Context) : this(context, ItemDiffCallback())

    constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(
        diffCallback
    ) {
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * A prebuilt config can set, for example, the background executor used for diffing.
     */
    constructor(context: Context, asyncConfig: AsyncDifferConfig<T>) : super(asyncConfig) {
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * itemCount reflects the list currently shown, not one still being diffed after submitList.
     */
    val isEmpty: Boolean
        get() = this.itemCount == 0

    class ItemDiffCallback<T> : DiffUtil.ItemCallback<T>() {

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }
    }
}
