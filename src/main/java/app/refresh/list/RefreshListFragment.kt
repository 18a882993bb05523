/*
 * Shows a pull-to-refresh list of sections fetched through SearchViewModel, filtered by a scope
 * and a type passed in the fragment arguments. initData turns on the spinner and calls applyFilter
 * to start the first load. Results come back on two LiveData streams: refreshState for full
 * reloads and loadMoreState for paging. A reload replaces the adapter list after closing the
 * markers of the old Span items, while a page is either appended or ends paging. Each refresh or
 * page request is reported to LifecycleDispatcher with the current query, once when it starts and
 * once when its result arrives.
 */
package app.refresh.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.cpu.bridge.Section
import app.feed.cpu.bridge.Span
import app.common.function.Resource
import app.image.logging.TaggedLogger
import app.keyboard.StatusBarHelper
import app.keyboard.ThemeColors
import app.lifecycle.dispatch2.AdapterBinder
import app.lifecycle.dispatch2.LifecycleDispatcher
import app.ui.binding3.BaseBindingFragment
import app.text.codec.ByteStringDecoder
import app.databinding.FragmentBinding2
import news.feed.store.TokenStore
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class RefreshListFragment : BaseBindingFragment<FragmentBinding2, SearchViewModel>() {

    /**
     * Created lazily because it needs requireActivity and viewLifecycleOwner. Its first use comes
     * from a result handler, and those observers run only while the view lifecycle is active.
     */
    private val adapter by lazy {
        XMultiTypeAdapter().apply {
            AdapterBinder.bind(requireActivity(), this)
            AdapterBinder.bindLifecycle(requireActivity(), viewLifecycleOwner, this, viewModel.query)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.bks
    }

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(this, SearchViewModelFactory())[SearchViewModel::class.java]
    }

    override fun initViews() {
        activity?.window?.let { StatusBarHelper.applyTransparentBars(it) }

        // The empty view starts hidden and is shown only when a result leaves the adapter with no
        // rows.
        binding.emptyState.emptyView.visibility = View.GONE

        binding.retryButton.setOnClickListener {
            closePage()
        }

        binding.refreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), ThemeColors.getThemeColorResId(requireContext())))
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        // Pull-to-refresh reloads from the start with loadPage(true), while the load listener asks
        // for the next page through stopLoading with false.
        binding.refreshLayout.setOnRefreshListener { startRefresh() }

        binding.refreshLayout.setOnLoadListener { stopLoading() }

        binding.emptyState.emptyView.setOnClickListener {
            startRefresh()
        }
    }

    override fun initData() {
        // Missing arguments and missing keys both become empty strings, so applyFilter always gets
        // non-null values.
        val scope = arguments?.getString(KEY_SCOPE, "") ?: ""
        val type = arguments?.getString(KEY_TYPE, "") ?: ""
        binding.titleText.text = type
        // Turned on before the request, because handleResult turns it off for every outcome.
        binding.refreshLayout.isRefreshing = true
        viewModel.applyFilter(scope, type)
    }

    override fun observeData() {

        viewModel.refreshState.observe(viewLifecycleOwner, Observer { result ->
            handleResult(result)
        })
        viewModel.loadMoreState.observe(viewLifecycleOwner, Observer {
            handleLoadMore(it)
        })
    }


    private fun handleResult(resource: Resource<Section>) {
        binding.refreshLayout.isRefreshing = false
        if (resource.isSuccess) {
            // The section is labelled with the current query before its items are converted.
            resource.data?.label = viewModel.query
            val items = resource.data?.items
            if (!items.isNullOrEmpty()) {
                val list = AdapterBinder.convert(items)
                replaceList(list)
            } else {
                // An empty successful result keeps rows that are already shown and brings up the
                // empty view only when the list has nothing.
                if (adapter.realList.isEmpty()) {
                    binding.emptyState.emptyView.visibility = View.VISIBLE
                }
            }
        } else {
            TaggedLogger.log(
                TokenStore,
                ByteStringDecoder.decode(byteArrayOf(), 123),
                ByteStringDecoder.decode(byteArrayOf(), 70) + resource.message + StringDecoder.decode(byteArrayOf(), 16) + resource.code
            )
            if (adapter.realList.isEmpty()) {
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }
        }
        // The true flag marks a full refresh result; handleLoadMore sends false for paging.
        LifecycleDispatcher.dispatchConfigChanged(viewModel.query, 2, true, resource.isSuccess)
    }

    private fun handleLoadMore(resource: Resource<Section>) {
        // There is no isSuccess check here. A failed page with null data counts as an empty page
        // and sets the footer to NO_MORE.
        resource.data?.label = viewModel.query
        appendPage(resource.data?.items)
        LifecycleDispatcher.dispatchConfigChanged(viewModel.query, 2, false, resource.isSuccess)
    }

    private fun appendPage(items: List<Any?>?) {
        TaggedLogger.log(TokenStore, StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 65))
        if (items.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            // Appended pages use withPlaceholders(false, ...), while replaceList passes true.
            adapter.addList(viewModel.withPlaceholders(false, items))
        }
    }

    private fun replaceList(items: List<Any?>) {
        TaggedLogger.log(TokenStore, StringDecoder.decode(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 36))
        // The adapter is attached only when the first list arrives, so the RecyclerView has none
        // before that.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // Closes the marker of each outgoing Span. For example, an old list with two Spans and one
        // header closes two markers before the new list is set.
        adapter.realList.forEach { item ->
            if (item is Span) {
                item.marker?.close()
            }
        }

        adapter.list = viewModel.withPlaceholders(true, items)
    }

    private fun stopLoading() {
        LifecycleDispatcher.dispatchStateChanged(viewModel.query, 2, false)
        viewModel.loadPage(false)
    }

    private fun startRefresh() {
        LifecycleDispatcher.dispatchStateChanged(viewModel.query, 2, true)
        binding.emptyState.emptyView.visibility = View.GONE
        // A swipe has already turned the spinner on, but a tap on the empty view has not, so it is
        // set here.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.loadPage(true)
    }

    companion object {

        /**
         * These keys are shared by newInstance, which writes them, and initData, which reads them.
         */
        private val KEY_SCOPE = ByteStringDecoder.decode(byteArrayOf(), 54)
        private val KEY_TYPE = StringDecoder.decode(byteArrayOf(), 216)

        fun newInstance(scope: String, type: String?): RefreshListFragment {
            // Both keys are written only when type is non-null. With a null type the bundle stays
            // empty, and initData reads two empty strings.
            val bundle = Bundle().apply {
                if (type != null) {
                    putString(KEY_SCOPE, scope)
                    putString(KEY_TYPE, type)
                }
            }
            return RefreshListFragment().apply {
                arguments = bundle
            }
        }

    }
}
