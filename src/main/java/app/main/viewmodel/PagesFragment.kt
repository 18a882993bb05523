/*
 * Shows one tab's pages in a ViewPager and TabLayout, loaded through ListViewModel for the
 * position given in the arguments. readArguments stores the position and title and starts
 * loadPages, which shows the spinner and asks the view model for that page. The observed LiveData
 * result goes to applyResource, which hides the spinner and either fills the adapter or shows the
 * retry error view. showPages attaches the adapter once, then updateTabs labels each tab from the
 * matching item. Create, resume and destroy events go to LifecycleDispatcher, keyed by title.
 */
package app.main.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.lifecycle.dispatch2.AdapterBinder
import app.lifecycle.dispatch2.LifecycleDispatcher
import app.catalog.loader.SessionCache
import app.common.function.Resource
import app.main.viewmodel.PagesBinding
import app.feed.pagelist.LocalPageFactory
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsLabel
import app.text.codec.TextCodec
import app.ui.binding3.BaseBindingFragment
import com.chi.lp.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.jcx.SharpMag.R
import news.feed.store.TokenStore

class PagesFragment : BaseBindingFragment<PagesBinding, ListViewModel>() {

    companion object {
        @JvmField
        val TAG = TextCodec.decode(byteArrayOf(), 62)
        private val ARG_TITLE = StringDecoder.decode(byteArrayOf(), 242)
        private val LOG_PREFIX = StringDecoder.decode(byteArrayOf(), 4)

        /**
         * Stores position and title in a Bundle so readArguments can restore them when the system
         * recreates the fragment.
         */
        fun newInstance(position: Int, title: String): PagesFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), 216), position)
            args.putString(ARG_TITLE, title)
            val fragment = PagesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds -1 until readArguments runs; after that it is 0 if the fragment has no arguments.
     */
    private var position: Int = -1
    private var title: String = ""
    /**
     * Lazy, so childFragmentManager is first read when the adapter is used; applyResource may read
     * its items before it is attached to the pager.
     */
    private val adapter by lazy { PagesAdapter(childFragmentManager) }

    override fun getLayoutResId(): Int {
        return R.layout.gsf
    }

    override fun createViewModel(): ListViewModel {
        return ViewModelProvider(this, PagesViewModelFactory()).get(ListViewModel::class.java)
    }

    override fun initViews() {
        // The listener moves the pager to the chosen tab, and setupWithViewPager builds the tabs
        // from the adapter's pages.
        binding.tabLayout.addOnTabSelectedListener(PageTabListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The error view doubles as a retry button and repeats the same load.
        binding.errorLayout.errorView.setOnClickListener {
            loadPages()
        }
    }

    override fun observeData() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer { result ->
            applyResource(result)
        })
    }

    /**
     * Calls loadPages, which uses binding and viewModel, so both must exist by the time this runs.
     */
    override fun readArguments() {
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 216)) ?: 0
        title = arguments?.getString(ARG_TITLE, "") ?: ""
        LifecycleDispatcher.dispatchCreate(title)
        loadPages()
    }

    private fun loadPages() {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 225), LOG_PREFIX + this)
        binding.progressBar.visibility = View.VISIBLE
        binding.errorLayout.errorView.visibility = View.GONE
        viewModel.loadPage(position)
    }

    private fun applyResource(result: Resource<List<NewsLabel>>) {
        binding.progressBar.visibility = View.GONE
        if (result.isSuccess) {
            val items = result.data
            // An empty success keeps any pages already shown; the error view appears only when the
            // adapter has no items.
            if (!items.isNullOrEmpty()) {
                showPages(items)
            } else {
                val currentItems = adapter.items
                if (currentItems.isNullOrEmpty()) {
                    binding.errorLayout.errorView.visibility = View.VISIBLE
                }
            }
        } else {
            val currentItems = adapter.items
            if (currentItems.isNullOrEmpty()) {
                binding.errorLayout.errorView.visibility = View.VISIBLE
            }
        }
    }

    private fun showPages(items: List<NewsLabel>) {
        // Attaches the adapter only on the first non-empty result; later results just replace
        // items.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
        }
        // The setter calls notifyDataSetChanged, which makes the linked TabLayout rebuild its tabs
        // before updateTabs labels them.
        adapter.items = items
        updateTabs()
    }

    private fun updateTabs() {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            // The tab count follows getCount, so tab i lines up with item i.
            val item = adapter.items?.get(i) ?: continue
            tab.text = item.text
            tab.customView = AdapterBinder.createView(requireContext(), item)
        }
    }

    override fun onResume() {
        super.onResume()
        LifecycleDispatcher.dispatchResume(title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LifecycleDispatcher.dispatchDestroy(title)
        // Refreshes the session cache only when this fragment's position matches ReaderConfig's
        // selectedIndex.
        if (position == ReaderConfig.get().selectedIndex) {
            SessionCache.getInstance().refreshWithCallback()
        }
    }

    inner class PagesAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var items: List<NewsLabel>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            val item = items?.get(position)
            // Each page gets the outer fragment's title; item is null when no items are set.
            return LocalPageFactory.create(title, item)
        }
    }

    /**
     * Only selection moves the pager; unselect and reselect do nothing.
     */
    class PageTabListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                viewPager.currentItem = it.position
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
