/*
 * Fragment that reports analytics events and times pages as its tabs change. When its view is
 * created, it sends one report and sets itself as the tab listener of binding.container. Tab
 * callbacks then pair onPageStart and onPageEnd calls keyed by tab title.
 */
package app.tabs.page

import ads.sdk.core.AdCore
import ads.sdk.core.SdkManager
import analytics.events.EventManager as AdHelper
import android.os.Bundle
import android.view.View
import app.base.fragment.BaseViewModel
import app.base.fragment.BindingFragment
import app.common.codec.TextDecoder
import app.events.handler.EventLogger
import app.messaging.bridge.MessageFacade
import app.pager.item.FragmentPageItem
import app.ui.binding.impl.ItemBinding
import com.chi.lp.StringDecoder
import com.velraria.info.TabPagerLayout

class TabPageFragment : BindingFragment<ItemBinding, BaseViewModel>(), TabPagerLayout.TabListener {
    private fun trackTabView() {
        // Sends one of two report variants, depending on whether the SDK monitor is active.
        if (SdkManager.isMonitorActive()) {
            AdCore.report(
                TextDecoder.decode(byteArrayOf(), 61),
                mapOf(StringDecoder.decode(byteArrayOf(), 105) to TextDecoder.decode(byteArrayOf(), 206))
            )
        } else {
            AdCore.report(
                TextDecoder.decode(byteArrayOf(), 8),
                mapOf(StringDecoder.decode(byteArrayOf(), 210) to TextDecoder.decode(byteArrayOf(), 202))
            )
        }
    }

    override fun onTabReselectedItem(position: Int, item: FragmentPageItem) {}

    /**
     * Opens timing for the selected tab and reports its title. It then observes or unsubscribes
     * through MessageFacade, depending on whether the queried key is registered.
     */
    override fun onTabSelectedItem(position: Int, item: FragmentPageItem) {
        AdHelper.getInstance().onPageStart(item.title)
        AdCore.report(TextDecoder.decode(byteArrayOf(), 36), mapOf(TextDecoder.decode(byteArrayOf(), 180) to item.title))
        if (MessageFacade.getInstanceLazy().isRegistered(StringDecoder.decode(byteArrayOf(), 46))) {
            MessageFacade.getInstanceLazy()
                .observe(this, StringDecoder.decode(byteArrayOf(), 174), EventLogger())
        } else {
            MessageFacade.getInstanceLazy()
                .unsubscribe(this, TextDecoder.decode(byteArrayOf(), 97), EventLogger())
        }
    }

    /**
     * Closes the timing opened for the same title in onTabSelectedItem.
     */
    override fun onTabUnselectedItem(position: Int, item: FragmentPageItem) {
        AdHelper.getInstance().onPageEnd(item.title)
    }

    /**
     * Opens timing for the tab that is current once the tab list is ready.
     */
    override fun onListReady() {
        AdHelper.getInstance().onPageStart(binding.container.currentTab.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes timing for the tab still current when the fragment is destroyed.
        AdHelper.getInstance().onPageEnd(binding.container.currentTab.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackTabView()
        // Setting the listener here means no tab callback arrives before the binding exists.
        binding.container.setListener(this)
    }
}
