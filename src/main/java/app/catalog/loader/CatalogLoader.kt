/*
 * Loads catalog items and sections through a lazily created singleton that chooses one of two
 * repositories from the current channel in ReaderConfig. fetchWithFallback asks that repository
 * for a section and, when the first page fails, substitutes a section parsed from a bundled asset.
 * It reports success to ReminderNotifier and, for a first page, passes the section to removeItem
 * before returning it. getRepository is evaluated at each step, so calls follow whichever channel
 * is current at that moment.
 */
package app.catalog.loader

import app.ads.cpu.repository.CacheRepository
import app.ads.cpu.repository.CpuAdRepository
import app.common.function.Resource
import app.feed.cpu.bridge.ItemSection
import app.feed.cpu.bridge.Section
import app.image.logging.logDebug
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import app.keyboard.AppContext
import app.lifecycle.dispatch2.ReminderNotifier
import app.net.service.ItemListApi
import app.util.codec.ObfuscatedHelper
import com.chi.lp.StringDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import news.feed.store.TokenStore
import java.io.InputStreamReader

class CatalogLoader private constructor() {
    suspend fun loadItems(page: Int): Resource<List<NewsLabel>> {
        return getRepository().loadItems(page)
    }

    /**
     * Returns a fixed default id when ReaderConfig has no current result or its channelId is null.
     */
    fun getSelectedVariant(): String {
        return ReaderConfig.getInstance().getCurrentResult()?.channelId ?: ObfuscatedHelper.decode(byteArrayOf(), 199)
    }

    // Picks the repository that serves the selected channel
    fun getRepository(): ItemListApi = when (getSelectedVariant()) {
        ObfuscatedHelper.decode(byteArrayOf(), 126) -> CpuAdRepository.instance
        else -> CacheRepository.getInstance()
    }

    suspend fun fetchWithFallback(key: String, label: NewsLabel?, page: Int): Resource<Section> {
        // A non-null label selects fetchList; without one the repository fetches by key and page
        // only.
        val result = if (label != null) getRepository().fetchList(key, label, page)
        else getRepository().fetchPage(key, page)

        var finalResult: Resource<Section> = result
        if (!result.isSuccess && page == 1) {
            // A failed first page falls back to the section bundled in the assets
            try {
                val gson = Gson()
                AppContext.context.assets.open(StringDecoder.decode(byteArrayOf(), 78)).use { stream ->
                    val section = ItemSection(ObfuscatedHelper.decode(byteArrayOf(), 216))
                    val items = gson.fromJson<List<NewsItem>>(
                        JsonReader(InputStreamReader(stream, Charsets.UTF_8)),
                        object : TypeToken<List<NewsItem>>() {}.type
                    )
                    // Each parsed item gets a click binder from this section, so item callbacks
                    // refer to the fallback section.
                    items.forEach { it.callback = section.ItemClickBinder(it) }
                    section.segment = label
                    section.items = items
                    // The fallback replaces the result only after the whole asset parses; any
                    // exception leaves the fetched failure in place.
                    finalResult = Resource.success(section)
                }
            } catch (e: Exception) {
                // The bundled data could not be read; the fetched result is kept
            }
        }

        // Status 1 is reported on every call, whether the data came from the repository or the
        // asset.
        ReminderNotifier.instance.notifyStatus(1, finalResult.isSuccess)

        val section = finalResult.data
        // Only a first page with a section reaches removeItem, and the logged message appends its
        // return value.
        if (page == 1 && section != null) {
            val removed = getRepository().removeItem(section)
            TokenStore.logDebug(StringDecoder.decode(byteArrayOf(), 255), ObfuscatedHelper.decode(byteArrayOf(), 52) + removed)
        }
        return finalResult
    }

    suspend fun fetchDefault(label: NewsLabel?): Section? {
        // A null label is replaced by a NewsLabel built from fixed values, so saveItem always
        // receives a label.
        return getRepository().saveItem(
            label ?: NewsLabel(ObfuscatedHelper.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 105))
        )
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so getInstance returns one shared instance
         * across threads.
         */
        private val instanceLazy = lazy { CatalogLoader() }

        @JvmField
        val TAG = ObfuscatedHelper.decode(byteArrayOf(), 138)

        @JvmStatic
        fun getInstance(): CatalogLoader = instanceLazy.value
    }
}
