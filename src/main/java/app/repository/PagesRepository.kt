package app.repository

import app.catalog.loader.CatalogLoader
import app.common.function.Resource
import app.feed.cpu.bridge.Section
import app.feed.cpu.data.ItemDataSource
import app.image.widget.lifecycle.NewsLabel

/** The news pages' data: the channel labels and each channel's pages, from the selected channel's repository. */
class PagesRepository : ItemDataSource {
    override suspend fun fetchItems(page: Int): Resource<List<NewsLabel>> = CatalogLoader.getInstance().loadItems(page)

    override suspend fun fetchItem(label: NewsLabel?): Section? = CatalogLoader.getInstance().fetchDefault(label)

    override suspend fun fetchPageData(id: String, label: NewsLabel?, page: Int): Resource<Section> =
        CatalogLoader.getInstance().fetchWithFallback(id, label, page)
}
