/*
 * Keeps a list of news items capped in length, a state code for whether that list is empty, and a
 * header text taken from the first item's hotWord. setItemsCapped keeps all three in step.
 */
package app.feed.cpu.bridge

import app.image.widget.lifecycle.NewsItem

class ItemListHolder {
    var state: Int = ItemListHolder.Companion.STATE_IDLE
    var items: List<NewsItem>? = null
    var label: String = ""
    var headerText: String = ""

    fun setItemsCapped(items: List<NewsItem>?) {
        var list = items
        // A list longer than MAX_ITEMS is cut to a subList view of its first eight entries, so 11
        // items become 8, while lists of 8 or fewer pass through unchanged.
        if ((((list?.size) ?: 0)) > ItemListHolder.Companion.MAX_ITEMS) list = list?.subList(0, ItemListHolder.Companion.MAX_ITEMS)
        // Both null and empty lists give STATE_EMPTY. STATE_IDLE is only the initial value and is
        // never assigned here.
        state =
            if (list == null || list.isEmpty()) ItemListHolder.Companion.STATE_EMPTY
            else ItemListHolder.Companion.STATE_HAS_ITEMS

        this.items = list
        updateHeaderText()
    }

    fun updateHeaderText() {
        val items2 = this.items
        val first = items2?.getOrNull(0)
        // With no first item, or a null hotWord, the header becomes an empty string.
        headerText = first?.hotWord ?: ""
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_EMPTY = 2
        const val STATE_HAS_ITEMS = 3
        const val MAX_ITEMS = 8
    }
}
