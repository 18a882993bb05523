package app.feed.cpu.data

import app.common.function.Resource
import app.feed.cpu.bridge.Section
import app.image.widget.lifecycle.NewsLabel

/** Where the news lists get their data: the channel labels, and each channel's pages of items. */
interface ItemDataSource {
    /** One page of channel labels. */
    suspend fun fetchItems(page: Int): Resource<List<NewsLabel>>

    /** A fallback section for [label], shown when its first page fails. */
    suspend fun fetchItem(label: NewsLabel?): Section?

    /** Page [page] (from 1) of the items of the list [id] under [label]. */
    suspend fun fetchPageData(id: String, label: NewsLabel?, page: Int): Resource<Section>
}
