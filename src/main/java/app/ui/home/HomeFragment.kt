/*
 * Builds a home screen from AppFacade data: a clickable title, a list of MenuItem rows, an ad in
 * the left frame and a route-built fragment in the right frame. initData sets these up in that
 * order. It loads the ad before showing the right-hand fragment. findCachedView memoizes lookups
 * in viewCache, and onDestroyView empties that cache. The three nested objects each forward one
 * agreement call to AppFacade as a () -> Unit.
 */
package app.ui.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.core.lifecycle.ViewActivityFinder as AdContextHolder
import app.ads.core.lifecycle.AdDisplay
import app.ads.core.lifecycle.ResultListener
import app.core.FragmentUtils
import app.databinding.layouts.RecyclerContentBinding
import app.facade.AppFacade
import app.ui.base.BaseBindingFragment
import app.mvvm.base.route.createFragmentForRoute
import app.ui.util.gone as hide
import app.ui.util.visible as show
import com.chi.lp.TextDecoder
import com.jcx.SharpMag.R
import app.binding.feature.card.HomeViewModel
import app.main.common.menu.MenuItem

class HomeFragment : BaseBindingFragment<RecyclerContentBinding, HomeViewModel>(R.layout.wvw){
    /**
     * Callable that runs AppFacade's dismissAgreement when invoked.
     */
    object RefreshAction : () -> Unit {
        override fun invoke() {
            AppFacade.instance.dismissAgreement()
        }
    }

    /**
     * Callable that runs AppFacade's clearAgreement when invoked.
     */
    object ResetAction : () -> Unit {
        override fun invoke() {
            AppFacade.instance.clearAgreement()
        }
    }

    /**
     * Callable that runs AppFacade's acceptAgreement when invoked.
     */
    object ReloadAction : () -> Unit {
        override fun invoke() {
            AppFacade.instance.acceptAgreement()
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }


    override fun initData() {
        val token = AppFacade.instance.token


        val deviceId = AppFacade.instance.deviceId

        val appName = AppFacade.instance.appName
        // Title text is appName, then the TextDecoder result, then deviceId, joined in that order.
        binding2.titleView.text = appName + TextDecoder.decode(byteArrayOf(),164) + deviceId

        // requireActivity throws if the fragment is detached when the click arrives.
        binding2.titleView.setOnClickListener {
            val activity = requireActivity()
            AppFacade.instance.showAgreement(activity)
        }


        // 初始化RecyclerView
        val adapter = ItemAdapter()
        binding2.recyclerView.adapter = adapter
        // The list starts empty, so no rows show until setList is called with items.
        adapter.setList(listOf<MenuItem>())
        // 设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            // 获取被点击的数据
            val item = adapter.data[position] as MenuItem

            // 执行菜单项的回调
            item.onClick.invoke()
        }

        // The ad goes into leftFrame first, then showBanner fills rightFrame.
        loadBanner()

        showBanner()
    }

    fun showBanner() {
        val context = binding2.root.context
        val route2 = TextDecoder.decode(byteArrayOf(),17)
        val fragment = createFragmentForRoute(context, route2)
        // A null fragment hides rightFrame rather than leaving an empty frame visible.
        if (fragment != null) {
            val frameLayout = binding2.rightFrame

            frameLayout.show()

            FragmentUtils.replaceFragment(childFragmentManager, frameLayout.id, fragment)
        } else {
            binding2.rightFrame.hide()

        }
    }

    fun loadBanner() {
        val adId = AdDisplay.resolvedId
        val factory = AdDisplay.primaryId


        val frameLayout = binding2.leftFrame
        // The ad is tied to this fragment's lifecycle, and the listener ignores the success flag.
        AdDisplay.observeAndDisplay(lifecycle, adId, factory, AdContextHolder(frameLayout),1, object :
            ResultListener {
            override fun onResult(success: Boolean) {}
        })


    }


    // ==================== ViewCache ====================

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * On a miss this reads the current view. If there is no view or no match, it returns null
     * without caching, so a later call retries.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    /**
     * Emptying the cache keeps lookups from returning views of the destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
