/*
 * TabRegistry is one shared registry of page items. It lists five built-in tabs first, then the
 * tabs passed to addTab, in the order they were added. visibleTabs rebuilds this list on every
 * read, so the built-in tabs are new instances each time. It then drops the items whose pageWidth
 * clashes with FlagChecker.isDisabled().
 */
package app.databinding4

import app.binding.feature.card.CardServiceA as CardService
import app.databinding.mapper.FragmentRouterService as ProfileTab
import app.navigation.launch.FlagChecker
import app.pager.item.FragmentPageItem
import app.ui.databinding.WallpaperFragmentProvider
import app.ui.panel.PanelService
import app.ui.tab.TabService

class TabRegistry {
    private val tabs = mutableListOf<FragmentPageItem>()

    companion object {
        // SYNCHRONIZED means that concurrent first calls still create only one instance.
        val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabRegistry() }

        fun getInstance() = instanceLazy
    }

    /** Returns currently visible tabs. */
    val visibleTabs: List<FragmentPageItem>
        get() = createTabs().filterNot { shouldHide(it) }

    private fun shouldHide(tab: FragmentPageItem): Boolean {
        // For example, an item with width 1 is hidden while the flag is disabled, and an item with
        // width 2 is hidden while it is not. Items with any other width are always kept.
        return (tab.pageWidth == 1 && FlagChecker.isDisabled()) || (tab.pageWidth == 2 && !FlagChecker.isDisabled())
    }

    fun addTab(tab: FragmentPageItem) {
        tabs.add(tab)
    }

    /** Creates the default tab list. */
    fun createTabs(): List<FragmentPageItem> {
        val list = mutableListOf<FragmentPageItem>()
        list.add(TabService())
        list.add(WallpaperFragmentProvider())
        list.add(ProfileTab())
        list.add(PanelService())
        list.add(CardService())
        // Duplicates are kept just as they were added.
        list.addAll(tabs)
        return list
    }
}
