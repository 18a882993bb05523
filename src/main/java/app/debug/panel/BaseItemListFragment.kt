/*
 * Shows a scrollable dialog list whose rows fill in their own details after they are displayed. A
 * subclass supplies the RecyclerView and a suspend loadItems. onActivityCreated waits for that
 * list, then builds an ItemAdapter, a vertical layout and a divider, and then starts each item's
 * loadData in its own coroutine. Items registered through addItemToList get their index as
 * position and a shared listener, so an item's dispatchChange becomes notifyItemChanged for its
 * row. Clicks go from ItemViewHolder to the bound item's onItemClick.
 */
package app.debug.panel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppHolder
import app.base.DisplayHelper
import app.ui.binding.adapter.BindingViewHolder
import app.ui.binding.adapter.ItemListAdapter
import app.ui.dialog.ViewCacheFragment
import app.ui.util.drawable.FixedSizeColorDrawable
import app.debug.databinding.ItemBinding
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.display.DisplayUtils

abstract class BaseItemListFragment : ViewCacheFragment() {
    /**
     * The height is 85% of the screen height, truncated, so a 2000 px screen gives 1700.
     */
    override fun getHeight(): Int = (DisplayHelper.ScreenMetrics.height() * 0.85f).toInt()

    override val dialogWidth: Int
        get() = DisplayHelper.ScreenMetrics.width() - (context?.let { DisplayUtils.dp2px(it, 48f) } ?: 48)

    abstract fun getRecyclerView(): RecyclerView
    /**
     * This is assigned only inside the launched coroutine after loadItems returns, so nothing may
     * read it before then.
     */
    lateinit var adapter: ItemListAdapter<ItemViewHolder, ListItem>

    /**
     * Every item registered through addItemToList shares this listener, which turns an item's
     * change into a redraw of the row at that item's stored position.
     */
    private val invalidateListener = object : Consumer<ListItem> {
        override fun accept(item: ListItem) {
            if (item == null) return
            adapter.notifyItemChanged(item.position)
        }
    }

    abstract suspend fun loadItems(): ArrayList<ListItem>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        scope.launch {
            // The adapter, the layout setup and all item loads wait for this list to return.
            val items = loadItems()

            adapter = ItemAdapter(requireContext(), items)
            with(getRecyclerView()) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                adapter = this@BaseItemListFragment.adapter

                val decoration =
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                val colorDrawable = FixedSizeColorDrawable(1)
                colorDrawable.setColor(0xFFE9E9E9.toInt())
                decoration.setDrawable(colorDrawable)

                addItemDecoration(decoration)
            }

            // Loads start only after the adapter is attached, so the adapter field is already set
            // when an item reports a change. Each load runs in its own coroutine, so one slow item
            // does not hold back the start of the others.
            for (item in items) {
                scope.launch {
                    item.loadData()
                }
            }
        }
    }

    fun addItem(item: ListItem, items: MutableList<ListItem>) {
        addItemToList(items, item)
    }

    fun MutableList<ListItem>.addItem(item: ListItem) = addItemToList(this, item)

    /**
     * This extension compiles to the same JVM signature as the member addItemToList(items, item),
     * so it needs a different JVM name to avoid a clash.
     */
    @JvmName("addToList")
    fun MutableList<ListItem>.addItemToList(item: ListItem) = addItemToList(this, item)

    fun addItemToList(items: MutableList<ListItem>, item: ListItem) {
        // The position is the index the item is about to take, so the first item added gets 0.
        // Items not added here keep position -1 and have no listener, so their changes reach no
        // row.
        item.position = items.size
        item.listener = invalidateListener
        items.add(item)
    }

    class ItemViewHolder(
        itemView: ItemBinding
    ) : BindingViewHolder<ListItem, ItemBinding>(itemView), View.OnClickListener {
        override fun bind(item: ListItem, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this);
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // This skips clicks on a holder that currently has no adapter position.
            if (position == RecyclerView.NO_POSITION) return
            val item = binding.item ?: return
            item.onItemClick(v?.context, position)
        }
    }

    class ItemAdapter(context: Context, items: MutableList<ListItem>) : ItemListAdapter<ItemViewHolder, ListItem>(context, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position) ?: return
            holder.bind(item, position)
        }
    }

    abstract class ListItem(title: CharSequence) {
        abstract suspend fun loadData()
        open fun onItemClick(context: Context?, position: Int) {}

        var position: Int = -1

        var listener: Consumer<ListItem>? = null

        var title: CharSequence = title
        var subtitle: CharSequence = ""

        // Built on first read from the 1-based position and the title.
        var label: String = ""
            get() {
                if (field.isEmpty()) field = "" + (position + 1) + StringDecoder.decode(byteArrayOf(), 78) + title + ":"
                return field
            }

        /**
         * The context comes from AppHolder's application, not from the fragment.
         */
        val context: Context
            get() = AppHolder.getApplication()

        fun appContext(): Context = context

        fun dispatchChange() {
            listener?.accept(this)
        }
    }

    abstract class AsyncListItem(title: CharSequence) : ListItem(title) {
        override suspend fun loadData() {
            // computeSubtitle runs on the IO dispatcher. A null result becomes an empty subtitle,
            // and the row is notified either way.
            subtitle = withContext(Dispatchers.IO) {
                computeSubtitle()
            } ?: ""
            dispatchChange()
        }

        abstract suspend fun computeSubtitle(): CharSequence?
    }
}
