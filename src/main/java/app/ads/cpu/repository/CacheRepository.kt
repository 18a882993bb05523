/*
 * Fetches news sections and channel tabs from a remote message service, and keeps per-channel item
 * lists as JSON files in the app cache. Each network method runs on the IO dispatcher and first
 * checks that ReaderConfig has a current result. It then reads identifiers from AdaptStateHolder's
 * current config and awaits the service call, turning failures into error Resources. Article lists
 * from fetchList and fetchPage both go through wrapResult into an ItemSection bound to a
 * NewsLabel. saveItem(Section) writes cached sections and readCache reads them back, and both find
 * the file through cacheFile from the label's channel.
 */
package app.ads.cpu.repository

import app.lifecycle3.AdaptStateHolder
import app.common.function.Resource
import app.news.common.image.logging.Logger2
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import news.feed.store.TokenStore
import app.keyboard.AppContext
import app.keyboard.DigestHelper
import app.keyboard.FileUtils
import app.keyboard.JsonUtil
import app.keyboard.TextFileHelper
import app.net.api2.NetworkClient
import app.feed.cpu.bridge.AdReport as ApiResult
import app.feed.cpu.bridge.Article
import app.feed.cpu.bridge.ItemInfo
import app.feed.cpu.bridge.ItemSection
import app.feed.cpu.bridge.Section
import app.net.api.MessageApi
import app.net.service.ItemListApi
import app.text.codec.strings.decode.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CacheRepository : ItemListApi {

    companion object {
        /**
         * Built on the first getInstance call, so every caller shares one repository and its one
         * lazily created service.
         */
        private val holder: CacheRepository by lazy { CacheRepository() }

        @JvmField
        val CACHE_SUBDIR: String = StringDecoder.decode(byteArrayOf(), 17)

        @JvmStatic
        fun getInstance(): CacheRepository = holder
    }

    /**
     * The service is built once with the currentKey held at first use. A later change to
     * currentKey does not rebuild it.
     */
    private val service: MessageApi by lazy {
        NetworkClient.createServiceCustom(
            ReaderConfig.getInstance().currentKey,
            MessageApi::class.java
        ) as MessageApi
    }

    override suspend fun fetchList(
        key: String,
        params: NewsLabel,
        page: Int
    ): Resource<Section> = withContext(Dispatchers.IO) {
        // Without a current result, no request is sent and the caller gets an error at once.
        if (ReaderConfig.getInstance().getCurrentResult() == null) {
            return@withContext Resource.error(message = StringDecoder.decode(byteArrayOf(), 36))
        }

        // Any exception, including one thrown by await, is printed and becomes null, which
        // wrapResult then reports as an error.
        val result = runCatching {
            val config = AdaptStateHolder.getInstance().currentConfig
            service.getMessages(
                config.getUserId(),
                config.getVersion(),
                params.channel,
                config.getModel(),
                config.getChannel(),
                config.getAppId()
            ).await()
        }.getOrElse { it.printStackTrace(); null }
        return@withContext wrapResult(params, result)
    }

    /**
     * Needs a current result whose channel id matches a fixed value. Unlike fetchList, the config
     * is read outside runCatching, so an exception from it reaches the caller.
     */
    override suspend fun fetchPage(key: String, page: Int): Resource<Section> = withContext(Dispatchers.IO) {
        val currentResult = ReaderConfig.getInstance().getCurrentResult()
            ?: return@withContext Resource.error(message = StringDecoder.decode(byteArrayOf(), 188))
        if (!currentResult.matchesChannelId(StringDecoder.decode(byteArrayOf(), 205))) {
            return@withContext Resource.error(message = StringDecoder.decode(byteArrayOf(), 47))
        }
        val config = AdaptStateHolder.getInstance().currentConfig
        val result = runCatching {
            service.getQihooMessages(
                config.getUserId(),
                config.getVersion(),
                config.getModel(),
                config.getChannel(),
                config.getAppId()
            ).await()
        }.getOrElse { it.printStackTrace(); null }
        // The section is bound to a fixed label, not to the key argument.
        return@withContext wrapResult(
            NewsLabel(TextDecoder.decode(byteArrayOf(), 194), TextDecoder.decode(byteArrayOf(), 123)),
            result
        )
    }

    /**
     * Three outcomes: a null response, or a null or empty result list, each gives an error.
     * Otherwise an ItemSection holds the articles bound to params.
     */
    private fun wrapResult(params: NewsLabel, result: ApiResult<List<Article>>?): Resource<Section> {
        return if (result == null) {
            Resource.error(message = TextDecoder.decode(byteArrayOf(), 156))
        } else {
            val articles = result.data?.result
            if (articles.isNullOrEmpty()) {
                Resource.error(message = StringDecoder.decode(byteArrayOf(), 239))
            } else {
                val section = ItemSection(StringDecoder.decode(byteArrayOf(), 218))
                section.bindItems(params, articles)
                Resource.success(section)
            }
        }
    }

    override suspend fun loadItems(page: Int): Resource<List<NewsLabel>> = withContext(Dispatchers.IO) {
        // Returns an error when there is no current result, when the request fails, or when the
        // tab list is null or empty. Otherwise it returns the mapped labels.
        val resource: Resource<List<NewsLabel>>? = if (ReaderConfig.getInstance().getCurrentResult() == null) {
            Resource.error(message = StringDecoder.decode(byteArrayOf(), 127))
        } else {
            val config = AdaptStateHolder.getInstance().currentConfig
            val response = runCatching {
                service.getTabs(
                    config.getUserId(),
                    config.getVersion(),
                    config.getModel(),
                    config.getChannel(),
                    config.getAppId()
                ).await()
            }.getOrElse { it.printStackTrace(); null }

            if (response == null) {
                Resource.error(message = StringDecoder.decode(byteArrayOf(), 202))
            } else {
                val data = response.data
                if (data.isNullOrEmpty()) {
                    Resource.error(message = StringDecoder.decode(byteArrayOf(), 241))
                } else {
                    val labels = mapEnabledItems(data)
                    Resource.success(labels)
                }
            }
        }
        resource ?: Resource.error(message = TextDecoder.decode(byteArrayOf(), 96))
    }

    /**
     * Keeps the input order and drops items that are not ok. For example, three items where only
     * the middle one is not ok give two labels. A null name or code becomes an empty string.
     */
    private fun mapEnabledItems(data: List<ItemInfo>): List<NewsLabel> {
        val out = mutableListOf<NewsLabel>()
        for (it in data) {
            if (it.isOk) {
                out.add(NewsLabel(it.name ?: "", it.code ?: ""))
            }
        }
        return out
    }

    /**
     * Returns null when the file text is null or empty. If the JSON parses to null, a Section is
     * still returned, with null items.
     */
    suspend fun readCache(params: NewsLabel): Section? {
        return withContext(Dispatchers.IO) {
            val file = cacheFile(params.channel)
            val path = file.path
            val content = TextFileHelper.readFile(path)
            if (content.isNullOrEmpty()) {
                null
            } else {
                val type = object : TypeToken<List<NewsItem>>() {}.type
                val items: List<NewsItem>? = JsonUtil.fromJsonType(content, type)
                Section(TextDecoder.decode(byteArrayOf(), 105)).apply {
                    segment = params
                    this.items = items
                }
            }
        }
    }

    /**
     * Returns false for empty items, a missing segment or failed serialization. Otherwise it
     * returns the write's own result.
     */
    suspend fun saveItem(section: Section): Boolean {
        return withContext(Dispatchers.IO) {
            val items = section.items
            if (items.isNullOrEmpty()) {
                false
            } else {
                val segment = section.segment
                if (segment != null) {
                    val json = JsonUtil.toJson3(items)
                    if (json != null) {
                        val file = cacheFile(segment.channel)
                        val path = file.path
                        TextFileHelper.writeFile(path, json)
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    /**
     * Rewrites the channel's cache file with the section's current items. When the items are
     * empty, it returns false and leaves the file as it was.
     */
    override suspend fun removeItem(section: Section): Boolean {
        return saveItem(section)
    }

    override suspend fun saveItem(params: NewsLabel): Section? {
        // The flag is logged before it is checked. A disabled cache gives null even when a file
        // exists.
        val cacheEnabled = ReaderConfig.getInstance().cacheEnabled
        Logger2.e(TokenStore, StringDecoder.decode(byteArrayOf(), 248), TextDecoder.decode(byteArrayOf(), 106) + cacheEnabled)
        return if (!cacheEnabled) null else readCache(params)
    }

    // Cache files are named by a digest of the channel key.
    private fun cacheFile(key: String): File {
        // The same channel always gives the same name, which is how readCache finds what saveItem
        // wrote.
        val safe = DigestHelper.digestHex(key)
        return File(FileUtils.getCacheFile(AppContext.context), safe)
    }
}
