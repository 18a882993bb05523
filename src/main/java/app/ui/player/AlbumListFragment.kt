/*
 * Shows a two-column grid of icon-and-text entries and opens the route held in an entry's key when
 * the entry is tapped. The adapter is built lazily on first use. onSetupViews registers the click
 * handler, and initData does the screen setup: it attaches the cancelable view to the lifecycle,
 * sets the back button's visibility from the memory cache, makes back finish the host activity,
 * and gives the items list to the adapter.
 */
package app.ui.player

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.feature.service.BlinkViewAttacher
import app.binding.feature.service.databinding.Logger2
import app.storage.cache.MemoryCache
import app.ui.base.BaseBindingFragment
import app.ui.selector.adapter.IconTextItem
import app.ui.selector.adapter.MultiTypeItemAdapter
import app.ui.util.navigateToRoute
import app.ui.viewmodel.AlbumListViewModel
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class AlbumListFragment : BaseBindingFragment<Logger2, AlbumListViewModel>(
    R.layout.q0j
) {
    override fun createViewModel(): AlbumListViewModel {
        return ViewModelProvider(this)[AlbumListViewModel::class.java]
    }

    val adapter by lazy { MultiTypeItemAdapter() }
    val items = arrayListOf<IconTextItem>()
    override fun onSetupViews() {
        adapter.setOnItemClickListener { host, view, position ->
            val item = host.data[position] as IconTextItem
            view.context.navigateToRoute(item.key)
        }
    }

    override fun initData() {
        BlinkViewAttacher.instance.attachWithLifecycle(lifecycle, binding.cancelable, 0)
        // The cached value is used only when it is a Boolean, so a missing entry or a value of
        // another type leaves the back button visible.
        binding.fullscreen.setBackVisible(
            MemoryCache.getInstance().get(
                StringDecoder.decode(byteArrayOf(), 39)
            ) as? Boolean ?: true
        )
        binding.fullscreen.onBackClick {
            requireActivity().finish()
        }

        // A span count of 2 lays the items out in two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this.context, 2)
        binding.recyclerView.adapter = adapter
        adapter.setList(items)

    }

    override fun getStatusBarLight(): Boolean = true
}
