/*
 * Holds one process-wide instance that keeps a session and the item list it came from in memory.
 * refreshWithCallback checks the cover setting and the loading flag, then runs refreshSession on
 * TaskRunner.shared. refreshSession reloads when the selected variant differs from the cached
 * session's name or the stored timestamp is older than the configured timeout. It gets items
 * through loadItems and a session for the first item through fetchSession, and both delegate to
 * CatalogLoader. clearCache drops only the session and keeps the items.
 */
package app.catalog.loader

import app.feed.cpu.bridge.Section
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsLabel
import app.news.common.base.config.tag.LogCategory
import app.news.common.base.log.Logger2
import app.ads.core.prefs.PrefUtils
import app.common.function.Consumer2
import app.news.common.task.TaskRunner
import app.res.text.codec.impl.ObfuscatedHelper
import com.chi.lp.StringDecoder
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Caches the current session and its item list.
 * Only the time of the last refresh is persisted, to tell whether the cache is stale.
 */
class SessionCache private constructor() {

    companion object {
        /**
         * The lazy delegate builds the instance on the first getInstance call, and every later
         * call returns that same object.
         */
        private val holder by lazy { SessionCache() }
        @JvmStatic fun getInstance(): SessionCache = holder

        @JvmField
        val KEY: String = ObfuscatedHelper.decode(byteArrayOf(), 251)
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 230)
    }

    // ── In-memory cache ───────────────────────────────────────────────────
    private var cachedSession: Section? = null
    private var items: List<NewsLabel>? = null
    /**
     * refreshSession sets this to true on entry and back to false before it returns;
     * refreshWithCallback reads it to skip launching a second refresh.
     */
    private val loading = AtomicBoolean(false)

    // ── Cache timestamp ───────────────────────────────────────────────────
    private fun loadTimestamp(): Long = PrefUtils.getLong(StringDecoder.decode(byteArrayOf(), 67), 0L)
    private fun saveTimestamp(timestamp: Long) = PrefUtils.putLong(ObfuscatedHelper.decode(byteArrayOf(), 152), timestamp)

    // ── Session channel ───────────────────────────────────────────────────
    fun getSessionId(): String? {
        // Null when no session is cached or the cached session has no segment.
        val id = cachedSession?.segment?.channel
        return id
    }

    // ── Refresh ───────────────────────────────────────────────────────────
    /**
     * Reloads the session unless the token matches the cached one and the cache is still fresh.
     * Returns true only when a new session was stored.
     */
    suspend fun refreshSession(): Boolean {
        Logger2.debug(LogCategory.DEFAULT, ObfuscatedHelper.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 151))
        loading.set(true)
        var success = false

        val currentToken = CatalogLoader.getInstance().getSelectedVariant()
        // With no stored timestamp the default 0 makes elapsed the full current epoch time, so the
        // first refresh counts as stale. With a saved 1000 and a current time of 61000, elapsed is
        // 60000.
        val elapsed = Date().time - this.loadTimestamp()
        val cacheTtlMs = ReaderConfig.getInstance().cacheTimeoutMillis

        // The comparison is inclusive: an elapsed of 60000 against a timeout of 60000 reloads.
        if (currentToken != getCachedToken() || elapsed >= cacheTtlMs) {
            // Token changed or cache stale — reload
            val itemList = loadItems(0, currentToken)
            if (itemList.isNullOrEmpty()) {
                Logger2.error(LogCategory.DEFAULT, ObfuscatedHelper.decode(byteArrayOf(), 11), ObfuscatedHelper.decode(byteArrayOf(), 146))
            } else {
                // Only the first item is used to fetch the session.
                val session = fetchSession(itemList[0])
                if (session == null) {
                    Logger2.error(LogCategory.DEFAULT, StringDecoder.decode(byteArrayOf(), 185), ObfuscatedHelper.decode(byteArrayOf(), 153))
                } else {
                    cachedSession = session
                    // The timestamp is saved only after a session is stored, so a failed reload
                    // leaves the cache stale and the next call tries again.
                    saveTimestamp(Date().time)
                    success = true
                }
            }
        } else {
            // Cache still valid: nothing is loaded and the result stays false
            Logger2.debug(
                LogCategory.DEFAULT, StringDecoder.decode(byteArrayOf(), 1),
                ObfuscatedHelper.decode(byteArrayOf(), 51) + elapsed +
                    ObfuscatedHelper.decode(byteArrayOf(), 134) + cacheTtlMs +
                    ObfuscatedHelper.decode(byteArrayOf(), 22)
            )
        }

        loading.set(false)
        Logger2.debug(LogCategory.DEFAULT, ObfuscatedHelper.decode(byteArrayOf(), 218), ObfuscatedHelper.decode(byteArrayOf(), 125) + success)
        return success
    }

    /**
     * If either check below returns early, the callback is never invoked.
     */
    fun refreshWithCallback(callback: Consumer2<Boolean>? = null) {
        if (!ReaderConfig.getInstance().showCover) {
            Logger2.debug(LogCategory.DEFAULT, ObfuscatedHelper.decode(byteArrayOf(), 190), ObfuscatedHelper.decode(byteArrayOf(), 211))
            return
        }
        if (loading.get()) {
            Logger2.debug(LogCategory.DEFAULT, ObfuscatedHelper.decode(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 249))
            return
        }
        TaskRunner.shared.launch {
            val result = refreshSession()
            callback?.accept(result)
        }
    }

    // ── Cache reads ───────────────────────────────────────────────────────
    fun getCachedSession(): Section? = cachedSession

    fun hasCachedSession(): Boolean = getCachedSession() != null

    /**
     * Returns an empty string when no session is cached.
     */
    fun getCachedToken(): String = cachedSession?.name ?: ""

    fun getItems(): List<NewsLabel>? = items

    suspend fun loadItems(page: Int, token: String): List<NewsLabel>? {
        // Cached items are returned only when the token equals the cached session's name and items
        // is non-null.
        if (token == getCachedToken()) {
            items?.let { return it }
        }
        val result = CatalogLoader.getInstance().loadItems(page)
        val catalogList = result.data?.let { it as List<NewsLabel> }
        // A null or empty result does not replace the stored items, but it is still returned to
        // the caller.
        if (!catalogList.isNullOrEmpty()) {
            items = catalogList
        }
        return catalogList
    }

    // ── Purge ─────────────────────────────────────────────────────────────
    fun clearCache() {
        Logger2.debug(LogCategory.DEFAULT, StringDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 26))
        // Items are kept, and getCachedToken now returns an empty string.
        cachedSession = null
    }

    // ── Session fetch ─────────────────────────────────────────────────────
    suspend fun fetchSession(item: NewsLabel?): Section? {
        // The result's data is returned as is, and refreshSession treats null as a failed fetch.
        val result = CatalogLoader.getInstance().fetchWithFallback("", item, 1)
        return result.data
    }
}
