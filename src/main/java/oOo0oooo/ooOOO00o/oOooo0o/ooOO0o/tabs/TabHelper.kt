/*
 * Manages home-screen tabs: it finds tabs by type in runtime lists or in the four configured tab
 * slots, builds a fragment stream for a configured tab, and fills in missing fragments. It also
 * passes visibility and page-selection events to tab custom views and sends tab state as local
 * broadcasts. TabItem.fragment is the shared state: preloadFragments fills it and filterValid
 * reads it, so filtering before preloading drops every tab still without a fragment. getTab turns
 * a type into a TabLayout position through its index in the list, so the list must be in the same
 * order as the layout's tabs.
 */
package oOo0oooo.ooOOO00o.oOooo0o.ooOO0o.tabs

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.chi.lp.StringDecoder
import com.google.android.material.tabs.TabLayout

import io.reactivex.rxjava3.core.Observable

import app.base.BaseActivity
import app.fragment.FragmentObservableProvider
import app.fragment.FragmentProvider
import app.logger.facade.LogFacade
import app.core.main.home.tabs.model.TabItem
import app.fragments.listener.FragmentListener
import app.navigation.launch.FlagChecker
import app.config.PreferenceReader
import app.ad.settings.TabConfig
import app.util.text.codec.impl.StringCodec

object TabHelper {

    @JvmField
    val TAG: String = StringCodec.decode(byteArrayOf(), 132)

    /* =========================
     * Tab lookup
     * ========================= */

    private fun findTabByType(
        tabs: List<TabItem>,
        type: Int
    ): TabItem? {
        // Returns the first match, so a later tab with the same type is never found; an empty list
        // gives null.
        tabs.forEach {
            if (it.type == type) return it
        }
        return null
    }

    fun findTabConfig(
        type: String
    ): TabConfig.TabItem? {
        // Unlike the Int lookups over runtime tabs, this matches the String type of the configured
        // slots.
        return findTabItem(collectTabs(), type)
    }

    /* =========================
     * Preloading
     * ========================= */

    /**
     * Creates the fragment of every enabled tab that has none yet,
     * blocking on the tab's fragment stream when no fragment can be created directly.
     */
    fun preloadFragments(tabs: List<TabItem>) {

        LogFacade.logInfo(
            StringCodec.decode(byteArrayOf(), 255),
            StringDecoder.decode(byteArrayOf(), 139)
        )

        for (tab in tabs) {

            if (!tab.isEnabled) {
                LogFacade.logInfo(
                    StringDecoder.decode(byteArrayOf(), 109),
                    StringCodec.decode(byteArrayOf(), 11) + tab.title + StringCodec.decode(byteArrayOf(), 3)
                )
                continue
            }

            // A tab that already holds a fragment keeps it, so repeated calls do not rebuild
            // fragments.
            if (tab.fragment != null) continue

            var fragment: Fragment? = null
            try {
                // The stream is used only when createFragment returns null, and blockingFirst
                // holds the calling thread until the first emission. With no stream the result
                // stays null, and a stream that errors or completes empty throws into the catch
                // below.
                fragment =
                    tab.createFragment()
                        ?: tab.fragmentStream?.blockingFirst()

            } catch (e: Throwable) {
                // A failure leaves fragment null and the loop goes on to the next tab.
                e.printStackTrace()
            }

            // Assigned even when null, so a failed tab is later removed by filterValid.
            tab.fragment = fragment
        }

        LogFacade.logInfo(
            StringCodec.decode(byteArrayOf(), 74),
            StringCodec.decode(byteArrayOf(), 28)
        )
    }

    /* =========================
     * Creation logic
     * ========================= */

    fun createFragmentStream(
        activity: FragmentActivity,
        tab: TabConfig.TabItem,
        fillParent: Boolean = true
    ): Observable<Fragment> {

        // Unknown types and refused cases return an error Observable instead of throwing, so the
        // failure reaches the subscriber.
        return when (tab.type) {

            StringDecoder.decode(byteArrayOf(), 139) -> {
                if (FlagChecker.isDisabled()) {
                    Observable.error(
                        IllegalStateException(
                            StringDecoder.decode(byteArrayOf(), 164)
                        )
                    )
                } else {
                    // fillParent is passed on as allowFallback, and the cache is never preferred
                    // here.
                    FragmentProvider(
                        request = tab,
                        owner = activity,
                        allowFallback = fillParent,
                        preferCache = false
                    ).fragments()
                }
            }

            StringCodec.decode(byteArrayOf(), 15) -> {
                // This type needs a BaseActivity because the activity itself serves as the
                // provider.
                if (activity is BaseActivity) {
                    FragmentObservableProvider(
                        provider = activity,
                        fragmentInfo = tab
                    ).fragments()
                } else {
                    Observable.error(
                        IllegalStateException(
                            StringDecoder.decode(byteArrayOf(), 78)
                        )
                    )
                }
            }

            else -> Observable.error(
                IllegalStateException(
                    StringCodec.decode(byteArrayOf(), 68)
                )
            )
        }
    }

    /* =========================
     * Tab custom views (FragmentListener)
     * ========================= */

    fun notifyVisibilityChanged(
        tabLayout: TabLayout,
        tabs: List<TabItem>,
        type: Int,
        visible: Boolean
    ) {
        // Null when the type is missing from tabs or the layout has no tab at the matching index.
        val tab = getTab(tabLayout, tabs, type)

        if (tab == null) {
            LogFacade.logInfo(
                StringCodec.decode(byteArrayOf(), 105),
                StringDecoder.decode(byteArrayOf(), 187) + type
            )
            return
        }

        val fragment = tab.customView
        // A null custom view, or one that is not a FragmentListener, is silently ignored.
        if (fragment is FragmentListener) {
            fragment.onVisibilityChanged(visible)
        }
    }

    fun notifyPageSelected(
        tabLayout: TabLayout,
        tabs: List<TabItem>,
        type: Int,
        page: Int
    ) {
        val tab = getTab(tabLayout, tabs, type)

        if (tab == null) {
            LogFacade.logInfo(
                StringDecoder.decode(byteArrayOf(), 157),
                StringDecoder.decode(byteArrayOf(), 49) + type
            )
            return
        }

        val fragment = tab.customView
        // Same rule as visibility: only a custom view that is a FragmentListener hears about the
        // selected page.
        if (fragment is FragmentListener) {
            fragment.onPageSelected(page)
        }
    }

    /* =========================
     * Broadcast outbound
     * ========================= */

    fun sendTabVisibility(
        context: Context,
        type: Int,
        visible: Boolean
    ) {
        LogFacade.logInfo(
            StringCodec.decode(byteArrayOf(), 161),
            StringDecoder.decode(byteArrayOf(), 181) + type +
                    StringCodec.decode(byteArrayOf(), 202) + visible
        )

        val i = Intent(StringDecoder.decode(byteArrayOf(), 218))
        i.putExtra(StringCodec.decode(byteArrayOf(), 94), type)
        i.putExtra(StringDecoder.decode(byteArrayOf(), 181), visible)

        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    }

    fun sendTabPosition(
        context: Context,
        type: Int,
        position: Int
    ) {
        LogFacade.logInfo(
            StringCodec.decode(byteArrayOf(), 25),
            StringDecoder.decode(byteArrayOf(), 191) + type +
                    StringCodec.decode(byteArrayOf(), 11) + position
        )

        val i = Intent(StringCodec.decode(byteArrayOf(), 241))
        i.putExtra(StringCodec.decode(byteArrayOf(), 181), type)
        i.putExtra(StringCodec.decode(byteArrayOf(), 245), position)

        // Delivered in-process like the visibility broadcast, but under its own action and extra
        // keys.
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    }

    /* =========================
     * Utilities
     * ========================= */

    fun getTab(
        tabLayout: TabLayout,
        tabs: List<TabItem>,
        type: Int
    ): TabLayout.Tab? {

        // The list index becomes the layout position, e.g. tabs of types [3, 7, 9] and type 7 give
        // index 1, then getTabAt(1).
        val index = indexOfType(tabs, type)
        if (index < 0) {
            LogFacade.logInfo(
                StringDecoder.decode(byteArrayOf(), 170),
                StringDecoder.decode(byteArrayOf(), 200) + type
            )
            return null
        }

        // getTabAt returns null if the index is past the layout's tab count.
        return tabLayout.getTabAt(index)
    }

    // Keeps only enabled tabs whose fragment is already loaded
    fun filterValid(list: List<TabItem>): List<TabItem> {
        // Works on a copy, so the caller's list is unchanged. For example, an enabled tab with a
        // fragment stays, while a disabled one or one with a null fragment is removed.
        return list.toMutableList().apply {
            removeIf { !it.isEnabled || it.fragment == null }
        }
    }

    fun collectTabs(): List<TabConfig.TabItem?> {

        // The list always has four entries in slot order, with null for a missing config or slot.
        val list = mutableListOf<TabConfig.TabItem?>()
        // The config is read again for each slot rather than once.
        list.add(PreferenceReader.getConfig()?.getTabConfig()?.tab1)
        list.add(PreferenceReader.getConfig()?.getTabConfig()?.tab2)
        list.add(PreferenceReader.getConfig()?.getTabConfig()?.tab3)
        list.add(PreferenceReader.getConfig()?.getTabConfig()?.tab4)
        return list
    }

    fun findTabItem(
        tabs: List<TabConfig.TabItem?>,
        type: String
    ): TabConfig.TabItem? {
        tabs.forEach {
            // Null slots never match, because it?.type is null and type is a non-null String.
            if (it?.type == type) return it
        }
        return null
    }

    private fun indexOfType(
        tabs: List<TabItem>,
        type: Int
    ): Int {
        // Returns the first matching index, or -1 when no tab has the type.
        tabs.forEachIndexed { i, t ->
            if (t.type == type) return i
        }
        return -1
    }
}
