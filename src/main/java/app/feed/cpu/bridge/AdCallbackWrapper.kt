package app.feed.cpu.bridge

import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel

/**
 * A section filled by a content SDK's callback: the SDK names its type, the tab it was asked for is kept as its segment,
 * the items it delivers become the section's items, and its lifecycle handlers are keyed by its name.
 */
abstract class AdCallbackWrapper(name: String) : Section(name) {
    abstract fun getType(): String

    fun getTab(): NewsLabel? = segment

    fun setLabel(label: NewsLabel?) {
        segment = label
    }

    fun deliverItems(list: List<NewsItem>) {
        items = list
    }

    fun adKey(): String = name
}
