/*
 * Shows a list of label and value rows built from InfoItems, each row using its value as the
 * subtitle. The base class drives the flow: createBinding inflates the asset-list layout and keeps
 * it in binding, loadItems builds the rows from the context, and getRecyclerView hands back the
 * binding's list for display. binding is lateinit, so reading it before createBinding runs throws.
 */
package app.debug.panel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.asset.FragmentAssetListBinding
import app.settings.info.InfoItems
import com.chi.lp.StringDecoder

class RecentListFragment : BaseItemListFragment() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 215)

        @JvmStatic
        fun newInstance(): RecentListFragment = RecentListFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var binding: FragmentAssetListBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentAssetListBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    /**
     * requireContext throws if the fragment is detached while this suspend function is still
     * running.
     */
    override suspend fun loadItems(): ArrayList<BaseItemListFragment.ListItem> {
        val items =
            ArrayList<BaseItemListFragment.ListItem>()
        InfoItems.getInfoItems(
            requireContext()
        ).forEach {
            // Each pair's first element becomes the row title and its second element becomes the
            // subtitle value.
            val item =
                RecentItem(
                    requireContext(),
                    it.first,
                    it.second
                )
            addItemToList(
                items,
                item
            )
        }
        return items
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after super, by which point onCreateView has already filled binding.
        binding.setTitle(
            StringDecoder.decode(byteArrayOf(), 32)
        )
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * computeSubtitle returns the stored value at once, so the async subtitle never waits on work.
     */
    class RecentItem(
        context: Context,
        title: String,
        private val value: String
    ) : BaseItemListFragment.AsyncListItem(title) {
        override suspend fun computeSubtitle(): CharSequence {
            return value
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
