/*
 * Shows a paged list for one source key, with pull-to-refresh, load-more and an empty view that
 * retries on tap. newInstance packs the key and optional filter into arguments, and readArguments
 * unpacks them. Swipe, scroll and retry gestures call refreshData or loadMoreData, which ask the
 * repository for a page. Results come back through two LiveData streams: handleListResult replaces
 * the adapter's contents and handleLoadMoreResult appends to them. Both the ListViewModel and,
 * through it, the repository are scoped to the host activity, so list state outlives a recreated
 * fragment.
 */
package app.feed.pagelist

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.function.Resource
import app.core.secure.text.StringCipher
import app.feed.cpu.bridge.Section
import app.feed.cpu.bridge.Span
import app.feed.databinding.ListFragmentBinding
import app.image.widget.lifecycle.NewsLabel
import app.keyboard.ThemeColors
import app.lifecycle.dispatch2.AdapterBinder
import app.lifecycle.dispatch2.LifecycleDispatcher
import app.main.viewmodel.ListViewModel
import app.main.viewmodel.PagesViewModelFactory
import app.ui.binding3.BaseBindingFragment
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import news.feed.store.TokenStore

/**
 * 通用列表 Fragment
 * <p>
 * 使用 View Binding + Activity 范围的 ViewModel
 */
class PageListFragment : BaseBindingFragment<ListFragmentBinding, ListViewModel>() {
    companion object {
        @JvmField
        val TAG_ONE: String = StringDecoder.decode(byteArrayOf(), 135)
        private val TAG_TWO: String = StringDecoder.decode(byteArrayOf(), 188)
        private val TAG_THREE: String = StringDecoder.decode(byteArrayOf(), 41)

        /**
         * 创建 PageListFragment 实例
         * @param sourceKey 来源标识
         * @param filterArgs 过滤参数（可选）
         */
        fun newInstance(sourceKey: String, filterArgs: NewsLabel? = null): PageListFragment {
            val args = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 182), sourceKey)
                // The filter is stored only when present, so readArguments gets null back for it
                // when none was given.
                filterArgs?.let { putParcelable(StringCipher.decode(byteArrayOf(), 231), it) }
            }
            return PageListFragment().apply {
                arguments = args
            }
        }
    }

    /** 列表数据仓库实例 */
    private var listViewModel: ItemRepository? = null
    /** 来源标识 */
    private var sourceKey: String = ""
    /** 过滤参数 */
    private var filterArgs: NewsLabel? = null

    /**
     * Lazy because it needs requireActivity and viewLifecycleOwner, which only exist once the view
     * is created. It also captures sourceKey at first access, so readArguments must already have
     * run by then. Its first use is in handleListResult or setListItems.
     */
    private val adapter by lazy {
        XMultiTypeAdapter()
            .apply {
                AdapterBinder.bind(
                    requireActivity(),
                    this,
                )
                AdapterBinder.bindLifecycle(
                    requireActivity(),
                    viewLifecycleOwner,
                    this,
                    sourceKey,
                )
            }
    }

    override fun getLayoutResId(): Int = R.layout.list_fragment

    /**
     * Passing requireActivity as the owner means every fragment in the same activity gets the same
     * ListViewModel instance.
     */
    override fun createViewModel(): ListViewModel = ViewModelProvider(
        requireActivity(),
        PagesViewModelFactory(),
    )[ListViewModel::class.java]

    override fun observeData() {
        // 观察通用列表数据
        getViewModel2().resultLiveData.observe(viewLifecycleOwner) { result ->
            handleListResult(result)
        }

        // 观察加载更多结果
        getViewModel2().refreshLiveData.observe(viewLifecycleOwner) { result ->
            handleLoadMoreResult(result)
        }
    }

    override fun initViews() {
        binding.emptyLayout.emptyContainer.visibility = View.GONE

        // 设置下拉刷新颜色
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeColors.getThemeColorResId(requireContext()),
            ),
        )

        // 配置 RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL,
            ),
        )

        // 设置加载监听
        binding.refreshLayout.setOnLoadListener {
            loadMoreData()
        }

        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        // 设置空数据重试
        binding.emptyLayout.emptyContainer.setOnClickListener {
            refreshData()
        }
    }

    /**
     * A missing key and an explicit null both end as an empty sourceKey, through the default and
     * then the elvis operator.
     */
    override fun readArguments() {
        sourceKey = arguments?.getString(StringDecoder.decode(byteArrayOf(), 182), "") ?: ""
        filterArgs = arguments?.getParcelable(StringCipher.decode(byteArrayOf(), 231))

        TokenStore.d(
            StringCipher.decode(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 46) + this,
        )

        // 尚无列表数据时自动加载
        if (getViewModel2().resultLiveData.value ==
            null
        ) {
            refreshData()
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The boolean is true here and false in loadMoreData, which keeps refresh and load-more
        // events apart for listeners on sourceKey.
        LifecycleDispatcher.dispatchStateChanged(sourceKey, 1, true)

        binding.emptyLayout.emptyContainer.visibility = View.GONE
        // A swipe gesture has already turned the spinner on, so it is only forced on when the
        // refresh comes from code or the empty-view tap.
        if (!binding.refreshLayout.isRefreshing
        ) {
            binding.refreshLayout.isRefreshing = true
        }
        getViewModel2().fetchPage(sourceKey, true, filterArgs)
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        LifecycleDispatcher.dispatchStateChanged(sourceKey, 1, false)
        // 使用通用列表 fetchPage 加载更多
        getViewModel2().fetchPage(sourceKey, false, filterArgs)
    }

    /**
     * 处理列表接口返回结果
     */
    private fun handleListResult(result: Resource<Section>) {
        val sectionPayload = result.data
        // The spinner is stopped on every outcome, both success and failure, before the result is
        // examined.
        binding.refreshLayout.isRefreshing = false
        if (result.isSuccess) {
            val sectionResult = sectionPayload
            val newsList = sectionResult?.items

            // 设置 Section.label 为 sourceKey
            sectionResult?.label = sourceKey
            // An empty or missing page does not clear the list. Old items stay, and the empty view
            // only appears when the adapter holds nothing at all.
            if (newsList.isNullOrEmpty()) {
                if (adapter.realList.isEmpty()) {
                    binding.emptyLayout.emptyContainer.visibility =
                        View.VISIBLE
                }
            } else {
                binding.emptyLayout.emptyContainer.visibility = View.GONE
                setListItems(
                    AdapterBinder
                        .convert(newsList),
                )
            }
        } else {
            TokenStore.d(
                StringDecoder.decode(byteArrayOf(), 146),
                StringDecoder.decode(byteArrayOf(), 244) + result.code +
                    StringDecoder.decode(byteArrayOf(), 132) + result.message,
            )
            if (adapter.realList.isEmpty()) {
                binding.emptyLayout.emptyContainer.visibility =
                    View.VISIBLE
            }
        }

        // Reported after the view updates, with true marking this as the refresh path and the last
        // flag carrying success.
        LifecycleDispatcher.dispatchConfigChanged(sourceKey, 1, true, result.isSuccess)
    }

    /**
     * 处理加载更多接口返回结果
     */
    private fun handleLoadMoreResult(result: Resource<Section>) {
        val sectionPayload = result.data

        sectionPayload?.label = sourceKey

        appendListItems(sectionPayload?.items)
        LifecycleDispatcher.dispatchConfigChanged(sourceKey, 1, false, result.isSuccess)
    }

    /**
     * 追加列表项（加载更多）
     */
    private fun appendListItems(newItems: List<Any>?) {
        TokenStore.d(
            StringDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 109),
        )
        // An empty or null page sets NO_MORE, and any non-empty page puts the state back to
        // NORMAL. The load-more state is therefore decided only by the latest page.
        if (newItems.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(
                XSwipeRefreshLayout.LoadState.NO_MORE,
            )
        } else {
            binding.refreshLayout.setLoadState(
                XSwipeRefreshLayout.LoadState.NORMAL,
            )
            adapter.addList(
                getViewModel2()
                    .insertAds(
                        requireContext(),
                        false,
                        newItems,
                    ),
            )
        }
    }

    /**
     * 设置列表项
     */
    private fun setListItems(newItemsRaw: List<Any>) {
        TokenStore.d(
            StringDecoder.decode(byteArrayOf(), 218),
            StringCipher.decode(byteArrayOf(), 23),
        )
        // The adapter is attached on the first successful non-empty result. Until then the
        // RecyclerView has no adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Closes the marker of every Span already in the list before setList drops those items, so
        // each resource is released once per replacement.
        adapter.realList.forEach {
            if (it is Span) {
                it.marker?.close()
            }
        }
        // 设置列表数据
        adapter.setList(
            getViewModel2()
                .insertAds(
                    requireContext(),
                    true,
                    newItemsRaw,
                ),
        )
    }

    /**
     * Built once from filterArgs as it stands at the first call and cached after that. Setting
     * filterArgs later does not change which repository is used.
     */
    private fun getViewModel2(): ItemRepository {
        if (listViewModel == null) {
            listViewModel = viewModel.getViewModel(filterArgs)
        }
        return listViewModel!!
    }
}
