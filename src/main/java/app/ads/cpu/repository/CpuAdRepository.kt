/*
 * Loads Baidu native CPU feed content through NativeCPUManager and serves it through the
 * ItemListApi operations. fetchList runs on the IO dispatcher and checks that ReaderConfig holds a
 * current result with an auth code and a non-empty appId. It returns a Resource.error at the first
 * missing piece; otherwise it suspends in loadCpuAd until the CpuFeedAdapter listener resumes it
 * with a result. fetchPage reuses fetchList with a fixed label, and loadItems returns a fixed
 * label list for each type. saveItem and removeItem read and write a per-channel weak cache, but
 * only while caching is enabled in ReaderConfig.
 */
package app.ads.cpu.repository

import app.ads.core.prefs.PrefUtils
import app.common.function.Resource
import app.feed.cpu.bridge.CpuFeedAdapter
import app.feed.cpu.bridge.Section
import app.image.logging.TaggedLogger
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsLabel
import app.keyboard.AppContext
import app.net.service.ItemListApi
import app.support.text.codec.core.StringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.chi.lp.ByteStrings
import news.feed.store.TokenStore
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 百度 CPU 原生信息流广告仓库
 * Baidu CPU ad repository.
 */
class CpuAdRepository : ItemListApi {

    /**
     * Fixed label that fetchPage hands to fetchList in place of a caller-supplied one.
     */
    private val slotInfo: NewsLabel = NewsLabel(
        StringDecoder.decode(ByteArray(0), 228),
        ByteStrings.decode(ByteArray(0), 70)
    )

    /**
     * Keyed by label channel and holding weak references, so an entry can read back as null once
     * nothing else holds its Section; lookups have to treat that as a miss.
     */
    private val adCache: HashMap<String, WeakReference<Section>> = HashMap()

    companion object {
        @JvmField
        val placeholder: String = ByteStrings.decode(ByteArray(0), 0)

        // Kotlin's default lazy mode is synchronized, so concurrent first reads of instance get
        // the same object.
        private val instanceLazy: Lazy<CpuAdRepository> = lazy { CpuAdRepository() }

        @JvmStatic
        val instance: CpuAdRepository
            @JvmName("getInstance")
            get() = instanceLazy.value
    }

    /**
     * Runs once per instance, before any request is built, so these SDK permission flags are
     * already set when loadAd is first called.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }

    /**
     * Suspends until the adapter's listener resumes the continuation, and returns whatever result
     * it passes, including null; fetchList turns null into an error.
     */
    @Suppress("FunctionName")
    suspend fun loadCpuAd(placementId: String, count: Int, appId: String, code: String, newsLabel: NewsLabel): Resource<Section>? = suspendCoroutine { continuation ->
        val cpuFeedAdapter = CpuFeedAdapter(StringDecoder.decode(ByteArray(0), 30)).apply { setLabel(newsLabel) }
        // The manager reports to the adapter's listener, so the adapter, labelled with newsLabel,
        // is what produces the returned Section.
        val manager = NativeCPUManager(AppContext.context, appId, cpuFeedAdapter.AdListener { result -> continuation.resume(result) })

        val cpuRequestBuilder = CPUAdRequest.Builder()
        cpuRequestBuilder.setDownloadAppConfirmPolicy(1)

        // 获取或生成 UserId
        var userId = PrefUtils.getString(ByteStrings.decode(ByteArray(0), 172), "")
        // Generates a user id only when none is stored: a random UUID with the decoded separator
        // removed, cut to its first 16 characters.
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString().replace(StringDecoder.decode(ByteArray(0), 26), "").substring(0, 16)
            PrefUtils.putString(ByteStrings.decode(ByteArray(0), 82), userId)
        }
        cpuRequestBuilder.setCustomUserId(userId)

        val fontLevel = ReaderConfig.instance.getFontLevel()
        // Levels 0, 1 and 2 map to increasing landing-page font sizes; any other value, such as 5
        // or -1, falls back to REGULAR.
        cpuRequestBuilder.setLpFontSize(when (fontLevel) {
            0 -> CpuLpFontSize.REGULAR
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        })

        TaggedLogger.log(TokenStore, ByteStrings.decode(ByteArray(0), 91), StringDecoder.decode(ByteArray(0), 212) + appId + ByteStrings.decode(ByteArray(0), 49) + code)
        cpuRequestBuilder.setSubChannelId(code)
        manager.setRequestParameter(cpuRequestBuilder.build())
        // The timeout is 10000 ms, which is 10 seconds.
        manager.setRequestTimeoutMillis(10000)

        // A numeric channel such as "1001" is used as is; a non-numeric one such as "abc" falls
        // back to 1022.
        val channelId = newsLabel.channel.toIntOrNull() ?: 1022
        manager.loadAd(count, channelId, true)
    }

    override suspend fun fetchList(placementId: String, newsLabel: NewsLabel, count: Int): Resource<Section> {
        return withContext(Dispatchers.IO) {
            // Each missing precondition returns its own error Resource, and no ad request is made.
            val currentResult = ReaderConfig.instance.getCurrentResult()
                ?: return@withContext Resource.error(StringDecoder.decode(ByteArray(0), 179))

            val authCode = currentResult.authCode
                ?: return@withContext Resource.error(StringDecoder.decode(ByteArray(0), 181))

            val appId = authCode.appId
            if (appId.isNullOrEmpty()) {
                return@withContext Resource.error(ByteStrings.decode(ByteArray(0), 77))
            }

            // A null result from loadCpuAd becomes an error, so fetchList never returns null.
            loadCpuAd(placementId, count, appId, authCode.code, newsLabel)
                ?: Resource.error(ByteStrings.decode(ByteArray(0), 40))
        }
    }

    override suspend fun fetchPage(placementId: String, count: Int): Resource<Section> {
        return fetchList(placementId, slotInfo, count)
    }

    @Suppress("DEPRECATION")
    override suspend fun loadItems(type: Int): Resource<List<NewsLabel>> {
        val list = mutableListOf<NewsLabel>()

        // Type 0 yields 11 labels and type 2 yields 8; any other type, such as 1, yields an empty
        // list that is still wrapped as success.
        when (type) {
            0 -> {
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 41), ByteStrings.decode(ByteArray(0), 226)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 128), ByteStrings.decode(ByteArray(0), 48)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 126), StringDecoder.decode(ByteArray(0), 42)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 78), StringDecoder.decode(ByteArray(0), 111)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 200), ByteStrings.decode(ByteArray(0), 73)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 20), StringDecoder.decode(ByteArray(0), 198)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 170), StringDecoder.decode(ByteArray(0), 215)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 185), ByteStrings.decode(ByteArray(0), 197)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 77), ByteStrings.decode(ByteArray(0), 9)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 235), StringDecoder.decode(ByteArray(0), 1)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 86), ByteStrings.decode(ByteArray(0), 254)))
            }
            2 -> {
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 19), StringDecoder.decode(ByteArray(0), 46)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 75), ByteStrings.decode(ByteArray(0), 245)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 142), ByteStrings.decode(ByteArray(0), 117)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 153), ByteStrings.decode(ByteArray(0), 19)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 45), ByteStrings.decode(ByteArray(0), 248)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 111), StringDecoder.decode(ByteArray(0), 95)))
                list.add(NewsLabel(ByteStrings.decode(ByteArray(0), 98), ByteStrings.decode(ByteArray(0), 194)))
                list.add(NewsLabel(StringDecoder.decode(ByteArray(0), 108), ByteStrings.decode(ByteArray(0), 155)))
            }
        }

        return Resource.success(list)
    }

    override suspend fun saveItem(newsLabel: NewsLabel): Section? {
        // Returns null when caching is off, when the channel has no entry, or when the referenced
        // Section has been collected.
        return if (ReaderConfig.instance.cacheEnabled) {
            adCache[newsLabel.channel]?.get()
        } else {
            null
        }
    }

    override suspend fun removeItem(ad: Section): Boolean {
        // Stores ad under its segment's channel and replaces any earlier entry. Returns true only
        // when caching is enabled and the segment is non-null.
        if (ReaderConfig.instance.cacheEnabled) {
            val segment = ad.segment
            if (segment != null) {
                adCache[segment.channel] = WeakReference(ad)
                return true
            }
        }
        return false
    }
}
