/*
 * Declares suspending calls on news items. List loads and page fetches wrap their results in
 * Resource, saving may return a null Section, and removal returns a Boolean.
 */
package app.net.service

import app.common.function.Resource
import app.feed.cpu.bridge.Section
import app.image.widget.lifecycle.NewsLabel

interface ItemListApi {

    suspend fun saveItem(basket: NewsLabel): Section?

    suspend fun fetchList(tabId: String, lastId: NewsLabel, pageSize: Int): Resource<Section>

    suspend fun removeItem(cache: Section): Boolean

    suspend fun loadItems(page: Int): Resource<List<NewsLabel>>

    suspend fun fetchPage(topicName: String, page: Int): Resource<Section>
}
