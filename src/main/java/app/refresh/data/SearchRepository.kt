package app.refresh.data

import app.catalog.loader.DataRepository
import app.common.function.Resource
import app.feed.cpu.bridge.Section

/** The list of a search word (or a category): its pages, asked of the content feed with the word. */
class SearchRepository {
    suspend fun fetchPage(category: String, page: Int): Resource<Section> =
        DataRepository.getInstance().fetch(page, category)
}
