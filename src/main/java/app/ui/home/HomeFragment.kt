package app.ui.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.core.ads.lifecycle.AdContextHolder
import app.ads.core.lifecycle.AdDisplay
import app.ads.core.lifecycle.ResultListener
import app.core.FragmentUtils
import app.databinding.layouts.RecyclerContentBinding
import app.facade.AppFacade
import app.ui.base.BaseBindingFragment
import app.ui.common.util.createFragmentForRoute
import app.ui.common.util.hide
import app.ui.common.util.show
import com.chi.lp.TextDecoder
import com.jcx.SharpMag.R
import app.binding.feature.card.HomeViewModel
import app.main.common.menu.MenuItem

class HomeFragment : BaseBindingFragment<RecyclerContentBinding, HomeViewModel>(R.layout.wvw){
    object RefreshAction : () -> Unit {
        override fun invoke() {
            AppFacade.instance.dismissAgreement()
        }
    }

    object ResetAction : () -> Unit {
        override fun invoke() {
            AppFacade.instance.clearAgreement()
        }
    }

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
        binding2.titleView.text = appName + TextDecoder.decode(byteArrayOf(),164) + deviceId

        binding2.titleView.setOnClickListener {
            val activity = requireActivity()
            AppFacade.instance.showAgreement(activity)
        }


        // 初始化RecyclerView
        val adapter = ItemAdapter()
        binding2.recyclerView.adapter = adapter
        adapter.setItems(listOf<MenuItem>())
        // 设置点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            // 获取被点击的数据
            val item = adapter.items[position] as MenuItem

            // 执行菜单项的回调
            item.onClick.invoke()
        }

        loadBanner()

        showBanner()
    }

    fun showBanner() {
        val context = binding2.root.context
        val route2 = TextDecoder.decode(byteArrayOf(),17)
        val fragment = context.createFragmentForRoute(route2)
        if (fragment != null) {
            val frameLayout = binding2.rightFrame

            frameLayout.show()

            FragmentUtils.replaceFragment(childFragmentManager, frameLayout.id, fragment)
        } else {
            binding2.rightFrame.hide()

        }
    }

    fun loadBanner() {
        val adId = AdDisplay.instance.resolvedId
        val factory = AdDisplay.instance.primaryId


        val frameLayout = binding2.leftFrame
        AdDisplay.instance.observeAndDisplay(lifecycle, adId, factory, AdContextHolder(frameLayout),1, object :
            ResultListener {
        })


    }


    // ==================== ViewCache ====================

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
