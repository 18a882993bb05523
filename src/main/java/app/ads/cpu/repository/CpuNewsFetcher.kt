/*
 * Loads Baidu CPU news content through NativeCPUManager and returns it from suspend calls as
 * Resource<Section>. Both public entry points switch to Dispatchers.IO and read the current result
 * from ReaderConfig. If the result, its auth code or the app id is missing, they return an error
 * Resource right away. Otherwise they pass the auth code as the sub-channel id, along with a fixed
 * NewsLabel placement and a list-scene value, to requestAd. requestAd builds the SDK request and
 * suspends until ResultCallback hands back the listener's outcome.
 */
package app.ads.cpu.repository

import app.ads.core.prefs.PrefUtils
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsLabel
import app.keyboard.AppContext
import app.common.function.Consumer2
import app.common.function.Resource
import app.feed.cpu.bridge.AdCallbackWrapper
import app.feed.cpu.bridge.CpuFeedAdapter
import app.feed.cpu.bridge.Section
import app.net.service.MessageSuspendApi
import app.text.codec.cipher.strings.TextDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * 百度 CPU 资讯拉取器：从 {@link ReaderConfig#getInstance()} 获取激活码信息，按关键词或默认频道加载内容。
 */
class CpuNewsFetcher : MessageSuspendApi {

    /**
     * Keyword search: the caller's page is forwarded with secondaryPlacement, list scene 15 and
     * the keywords.
     */
    override suspend fun fetchMessages(keyWords: String, page: Int): Resource<Section> =
        withContext(Dispatchers.IO) {
            val config = ReaderConfig.getInstance()
            val result = config.getCurrentResult()
                ?: return@withContext Resource.ResourceFactory.error<Section>(message = StringDecoder.decode(byteArrayOf(), 224))
            val authCode = result.authCode
                ?: return@withContext Resource.ResourceFactory.error<Section>(message = TextDecoder.decode(byteArrayOf(), 16))
            val appId = authCode.appId
            // isNullOrEmpty rejects both null and an empty id, so neither reaches the
            // NativeCPUManager constructor.
            if (appId.isNullOrEmpty()) {
                return@withContext Resource.ResourceFactory.error<Section>(message = TextDecoder.decode(byteArrayOf(), 51))
            }
            requestAd(page, authCode.code, appId, secondaryPlacement, 15, keyWords)
        }

    /**
     * Default feed: always page 1, primaryPlacement and list scene 19, with null keywords so no
     * keyword filter is set.
     */
    override suspend fun fetchTabs(): Resource<Section> =
        withContext(Dispatchers.IO) {
            val config = ReaderConfig.getInstance()
            val result = config.getCurrentResult()
                ?: return@withContext Resource.ResourceFactory.error<Section>(message = StringDecoder.decode(byteArrayOf(), 210))
            val authCode = result.authCode
                ?: return@withContext Resource.ResourceFactory.error<Section>(message = StringDecoder.decode(byteArrayOf(), 65))
            val appId = authCode.appId
            if (appId.isNullOrEmpty()) {
                return@withContext Resource.ResourceFactory.error<Section>(message = TextDecoder.decode(byteArrayOf(), 162))
            }
            requestAd(1, authCode.code, appId, primaryPlacement, 19, null)
        }

    /**
     * Turns the SDK's callback into a coroutine result: the captured continuation goes through
     * ResultCallback into the adapter's listener, and this function returns only when that
     * listener calls accept.
     */
    private suspend fun requestAd(
        pageIndex: Int,
        subChannelId: String?,
        appId: String?,
        label: NewsLabel,
        listScene: Int,
        keyWords: String?
    ): Resource<Section> = suspendCoroutine { cont ->
        val adapter = CpuFeedAdapter(StringDecoder.decode(byteArrayOf(), 138))
        // The label set here also supplies the channel id that loadAd receives at the end.
        adapter.setLabel(label)
        val manager = NativeCPUManager(AppContext.context, appId, adapter.AdListener(ResultCallback(cont)))
        val cpuAdRequestBuilder = CPUAdRequest.Builder()
        cpuAdRequestBuilder.setDownloadAppConfirmPolicy(1)
        // 首次请求时生成 16 位自定义用户 ID 并保存
        var customUserId = PrefUtils.getString(StringDecoder.decode(byteArrayOf(), 77), "")
        if (customUserId.isEmpty()) {
            customUserId = UUID.randomUUID().toString().replace(TextDecoder.decode(byteArrayOf(), 3), "")
            customUserId = customUserId.substring(0, 16)
            PrefUtils.putString(TextDecoder.decode(byteArrayOf(), 87), customUserId)
        }
        // Once stored, the same id is sent with every later request.
        cpuAdRequestBuilder.setCustomUserId(customUserId)
        cpuAdRequestBuilder.setListScene(listScene)
        // An empty string is treated like null, so only non-empty keywords are added.
        if (!keyWords.isNullOrEmpty()) {
            cpuAdRequestBuilder.setKeyWords(keyWords)
        }
        cpuAdRequestBuilder.addExtra(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 202))
        // For example, level 1 gives LARGE and 2 gives EXTRA_LARGE, while 0, 3 or any other value
        // falls back to REGULAR.
        val fontLevel = ReaderConfig.getInstance().getFontLevel()
        cpuAdRequestBuilder.setLpFontSize(
            when (fontLevel) {
                1 -> CpuLpFontSize.LARGE
                2 -> CpuLpFontSize.EXTRA_LARGE
                else -> CpuLpFontSize.REGULAR
            }
        )
        cpuAdRequestBuilder.setSubChannelId(subChannelId)
        manager.setRequestParameter(cpuAdRequestBuilder.build())
        // 10000 ms, a ten-second limit for the load.
        manager.setRequestTimeoutMillis(10000)
        // A non-numeric channel such as "abc" makes toIntOrNull return null, so 1022 is used;
        // "1021" would be passed as 1021.
        manager.loadAd(pageIndex, label.channel.toIntOrNull() ?: 1022, true)
    }

    /**
     * SDK outcomes, including error Resources, are resumed as Result.success, so they reach the
     * caller as values, not exceptions. A continuation can be resumed only once, and a second
     * accept would throw IllegalStateException.
     */
    private class ResultCallback(
        private val continuation: Continuation<Resource<Section>>
    ) : Consumer2<Resource<AdCallbackWrapper>> {
        override fun accept(resource: Resource<AdCallbackWrapper>) {
            continuation.resumeWith(Result.success(resource))
        }
    }

    companion object {
        private val primaryPlacement = NewsLabel(
            StringDecoder.decode(byteArrayOf(), 246),
            TextDecoder.decode(byteArrayOf(), 137)
        )

        private val secondaryPlacement = NewsLabel(
            StringDecoder.decode(byteArrayOf(), 241),
            StringDecoder.decode(byteArrayOf(), 197)
        )

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 244)
    }
}
