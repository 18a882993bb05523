package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

/** A list whose rows are bound by the item binder registered for each item's class. */
open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()

    private val types = ArrayList<Pair<KClass<*>, BaseRecyclerAdapter<*, *>>>()

    fun <T : Any> register(type: KClass<T>, binder: BaseRecyclerAdapter<T, *>) {
        binder.adapter = this
        types.add(type to binder)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        types.indexOfFirst { it.first.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].second.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (types[holder.itemViewType].second as BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>)
            .onBindViewHolder(holder, items[position])
    }
}
