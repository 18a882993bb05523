/*
 * Loads paged results for a list screen and splices span items into the content. applyFilter
 * stores the filter, asks the ad loader to load if nothing is cached, and reloads from page one.
 * loadPage posts each result to refreshState on reset, or to loadMoreState otherwise.
 * withPlaceholders keeps offset and hasMore between calls, so span spacing carries on across
 * appended pages.
 */
package app.refresh.list

import androidx.lifecycle.MutableLiveData
import analytics.tracking.AdLoader
import app.viewmodel.BaseViewModel
import app.common.function.Resource
import app.feed.cpu.bridge.Section
import app.feed.cpu.bridge.Span
import app.image.widget.ReaderConfig
import app.lifecycle.dispatch2.AdapterBinder
import app.refresh.data.SearchRepository
import app.text.cipher.ObfuscatedHelper
import java.util.concurrent.atomic.AtomicInteger

class SearchViewModel(private val repository: SearchRepository) : BaseViewModel() {

    /**
     * Count of entries after the last inserted span; the next call subtracts it from its first
     * gap.
     */
    private var offset: Int = 0

    val refreshState = MutableLiveData<Resource<Section>>()
    val loadMoreState = MutableLiveData<Resource<Section>>()

    /**
     * Last page fetched successfully; load-more requests the page after it.
     */
    private var pageCounter = AtomicInteger(0)

    private var hasMore = true

    var query: String = ""
    var category: String = ""

    /**
     * Uses columnCount until a span is inserted after a reset, then prefetchCount for every later
     * gap.
     */
    private fun computePageSize(): Int {
        return if (hasMore) {
            ReaderConfig.get().columnCount
        } else {
            ReaderConfig.get().prefetchCount
        }
    }

    fun withPlaceholders(reset: Boolean, content: List<Any?>): List<Any?> {
        val copy = content.toMutableList()
        if (reset) {
            offset = 0
            hasMore = true
        }

        val pageSize = computePageSize()
        // Example: with page size 5 and offset 2, the first span goes at index 3. A negative gap
        // is clamped to 0.
        val hi: Int = pageSize - offset
        var lo: Int = if (hi < 0) 0 else hi
        // Inserts a span item after every page of entries; the remainder carries over to the next call.
        while (lo < copy.size) {
            // lo++ passes the old index to add, so spanStart and spanEnd receive the index just
            // after the new span.
            copy.add(
                lo++,
                Span(
                    ObfuscatedHelper.decode(byteArrayOf(), 228),
                    AdapterBinder.spanStart(lo),
                    AdapterBinder.spanEnd(lo)
                )
            )
            hasMore = false
            lo += computePageSize()
        }

        // lo minus the page size is the index after the last span, so offset counts the entries
        // that trail it.
        offset = copy.size - (lo - computePageSize())
        return copy
    }

    fun applyFilter(query: String, category: String) {
        this.query = query
        this.category = category

        if (!AdLoader.get().hasCache(ObfuscatedHelper.decode(byteArrayOf(), 61))) {
            AdLoader.get().loadIfNotCached(ObfuscatedHelper.decode(byteArrayOf(), 119))
        }

        loadPage(true)
    }

    fun loadPage(reset: Boolean) {
        launch {
            val nextPage = if (reset) 1 else (pageCounter.get() + 1)

            val result = repository.fetchPage(category, nextPage)
            if (result.isSuccess) {
                // The counter advances only on success, so a failed load-more retries the same
                // page.
                pageCounter.set(nextPage)
            }

            if (reset) {
                refreshState.setValue(result)
            } else {
                loadMoreState.setValue(result)
            }
        }
    }

    companion object {
        @JvmField
        val LOADING: String = ObfuscatedHelper.decode(byteArrayOf(), 123)

        private val KEY: String = ObfuscatedHelper.decode(byteArrayOf(), 68)
    }
}
