package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One item type of a list: makes its view holder and binds an item to it (registered by the item's class). */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> {

    /** The list this binder is registered with. */
    lateinit var adapter: MultiTypeAdapter

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)
}
