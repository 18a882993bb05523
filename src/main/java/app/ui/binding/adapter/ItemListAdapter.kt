/*
 * Wraps a nullable mutable list in a plain RecyclerView.Adapter and pairs each edit with the
 * matching notify call, so only the changed range refreshes. When items is null, counts and
 * lookups treat it as empty, and every adding method except addItem builds a new list from its
 * input. Edits act on the list object passed in.
 */
package app.ui.binding.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter<Holder : RecyclerView.ViewHolder, T>(
 val context: Context,
 items: MutableList<T>?
) : RecyclerView.Adapter<Holder>(), AdError2<T> {

    var items: MutableList<T>? = items
        private set

    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Returns null, not an exception, for a null list or an out-of-range index.
     */
    fun getItem(position: Int): T? {
        return if (items != null && position in items!!.indices) {
            items!![position]
        } else {
            null
        }
    }

    override fun addAll(list: List<T>) {
        items?.let {
            val currentSize = it.size
            it.addAll(list)
            // The size is read before addAll, so 3 items plus 2 gives range (3, 2).
            notifyItemRangeInserted(currentSize, list.size)
        } ?: run {
            items = list.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

   override fun insertItems(startIndex: Int, adder: List<T>) {
        items?.let {
            var index = startIndex
            // An index past the end appends to the list.
            if (index >= it.size) {
                index = it.size
                it.addAll(adder)
            } else {
                it.addAll(index, adder)
            }
            // The clamped index is used, so a start of 10 on a 4-item list notifies from 4.
            notifyItemRangeInserted(index, adder.size)
        } ?: run {
            items = adder.toMutableList()
            notifyItemRangeInserted(0, adder.size)
        }
    }

    fun insertItemsAt(position: Int, adder: List<T>) {
        items?.let {
            // Not clamped, so position must lie in 0..size.
            it.addAll(position, adder)
            notifyItemRangeInserted(position, adder.size)
        } ?: run {
            items = adder.toMutableList()
            notifyItemRangeInserted(0, adder.size)
        }
    }

    val isEmpty: Boolean
        get() = getItemCount() == 0

    override fun addItem(item: T) {
        items?.let {
            it.add(item)
            // When items is null nothing is added or notified.
            notifyItemInserted(it.size - 1)
        }
    }

   override fun setItems(appList: MutableList<T>?) {
        // Compared by equals, so an equal but distinct list keeps the old one.
        if (items != appList) {
            // This empties the previous list object itself, which any other holder of it also
            // sees.
            items?.clear()
            items = null
            items = appList
        }
        // Runs even when the same list is passed back after in-place changes.
        notifyDataSetChanged()
    }

   override fun addItemAt(position: Int, item: T) {
        items?.let {
            it.add(position, item)
            notifyItemInserted(position)
        } ?: run {
            items = mutableListOf(item)
            notifyItemInserted(0)
        }
    }

    override fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first equal element and returns the argument whether or not it was found.
     */
    override fun remove(item: T): T? {
        items?.let {
            val index = it.indexOf(item)
            if (index >= 0) {
                it.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return item
    }

    override fun remove(position: Int): T? {
        items?.let {
            if (position in it.indices) {
                val item = it[position]
                it.removeAt(position)
                notifyItemRemoved(position)
                return item
            }
        }
        return null
    }
}
