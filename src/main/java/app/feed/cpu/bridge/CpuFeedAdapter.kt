/*
 * Turns the content results delivered by an ad SDK's native CPU feed into NewsItem objects and
 * reports the load outcome to a caller exactly once. AdListener receives the SDK's load, error and
 * landing-page callbacks. On a successful load it runs buildItems, hands the list to deliverItems,
 * and then signals success with the adapter itself as the resource. Every item except type 5
 * carries a callback that, once its views exist, registers them with the SDK along with a
 * StatusCallback bound to that item. Both listener classes are inner, so their adKey() calls
 * resolve against this adapter, and several SDK events are forwarded to LifecycleDispatcher with
 * the application context.
 */
package app.feed.cpu.bridge

import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.common.function.Resource
import app.core.text.codec.strings.ObfuscatedHelper
import app.image.logging.Logger2
import app.image.widget.ReaderConfig
import app.image.widget.lifecycle.NewsItem
import app.keyboard.AppContext
import app.lifecycle.dispatch2.LifecycleDispatcher
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.chi.lp.ByteStrings
import news.feed.store.TokenStore
import java.util.concurrent.atomic.AtomicBoolean

class CpuFeedAdapter(private val sourceName: String) : AdCallbackWrapper(sourceName) {

    /**
     * The reported type is the name the adapter was built with, so two adapters made with the same
     * name report the same type.
     */
    override fun getType(): String = sourceName

    /**
     * Always returns a new list, and null or empty input gives an empty list rather than null. The
     * output can be shorter than the input because of the skip rule below.
     */
    private fun buildItems(results: List<IBasicCPUData>?): List<NewsItem> {
        val list = ArrayList<NewsItem>()
        if (results == null || results.isEmpty()) return list

        for (data in results) {
            Logger2.log(
                TokenStore,
                ByteStrings.decode(byteArrayOf(), 45),
                ObfuscatedHelper.decode(byteArrayOf(), 68) + data.title + ObfuscatedHelper.decode(byteArrayOf(), 57) + data.type
            )
            val dataType = data.type
            // Items of this one SDK type are dropped entirely while ReaderConfig's preloadEnabled
            // is false.
            if (dataType == ByteStrings.decode(byteArrayOf(), 158) && !ReaderConfig.get().preloadEnabled) continue

            val item = NewsItem().apply {
                title = data.title
                desc = data.desc
                author = data.author
                updateTime = data.updateTime
                jumpUrl = data.contentClickUrl
                sdkType = ByteStrings.decode(byteArrayOf(), 66)
                needDownload = data.isNeedDownloadApp
                logoUrl = data.baiduLogoUrl
                brandName = data.brandName
                hotId = data.hotId
                hotWord = data.hotWord
                // hotImage is set only when the SDK supplies an image, and it is then prefixed
                // with a constant string. Otherwise it keeps the NewsItem default.
                data.image?.let { hotImage = ByteStrings.decode(byteArrayOf(), 198) + it }
                hotScore = data.score
                newsTab = getTab()
            }

            // Layout type of the item depends on the kind of content delivered by the SDK
            when (dataType) {
                // This first kind becomes type 5 with no image list. Type 5 also means no view
                // registration further down.
                ByteStrings.decode(byteArrayOf(), 154) -> {
                    item.type = 5
                }
                ByteStrings.decode(byteArrayOf(), 159) -> {
                    // Large image URLs are preferred, and small ones are used only when the large
                    // list is null or empty.
                    item.imgList = if (!data.imageUrls.isNullOrEmpty()) data.imageUrls else data.smallImageUrls
                    item.type = 4
                }
                ObfuscatedHelper.decode(byteArrayOf(), 90) -> {
                    item.type = 3
                    item.imgList = arrayListOf(data.thumbUrl)
                }
                else -> {
                    // Fallback kinds choose their images the same way. The type records whether
                    // any image exists. For example, an empty imageUrls with two smallImageUrls
                    // gives those two URLs and type 1, while both lists null gives count 0 and
                    // type 0.
                    val imgUrls = if (!data.imageUrls.isNullOrEmpty()) data.imageUrls else data.smallImageUrls
                    val count = imgUrls?.size ?: 0
                    item.imgList = imgUrls
                    item.type = if (count > 0) 1 else 0
                }
            }

            // Registers the rendered views with the SDK so impressions and clicks are tracked
            if (item.type != 5) {
                // The callback runs once the caller supplies the rendered views. Registering them
                // with a per-item StatusCallback lets later performance messages branch on this
                // item's type.
                item.callback = Consumer2 { views ->
                    data.registerViewForInteraction(views.view, views.clickViews, views.otherViews, StatusCallback(item))
                }
            }

            list.add(item)
        }
        return list
    }

    inner class AdListener(private val outerCallback: Consumer2<Resource<AdCallbackWrapper>>) : NativeCPUManager.CPUAdListener {
        /**
         * Shared by onAdLoaded and onAdError. Whichever one runs first flips the flag, and every
         * later call is ignored, so the caller hears exactly one outcome.
         */
        private val delivered = AtomicBoolean(false)

        override fun onAdLoaded(results: List<IBasicCPUData>?) {
            if (delivered.compareAndSet(false, true)) {
                // Empty results count as an error. Because the flag is already set, a later
                // onAdError cannot report a second outcome.
                if (results == null || results.isEmpty()) {
                    outerCallback.accept(Resource.error(message = ObfuscatedHelper.decode(byteArrayOf(), 11)))
                    return
                }
                val newsItems = buildItems(results)
                // deliverItems runs before the success callback, so the items are handed over
                // before the caller is notified.
                deliverItems(newsItems)
                Logger2.log(TokenStore, ByteStrings.decode(byteArrayOf(), 15), ByteStrings.decode(byteArrayOf(), 216) + newsItems.size)
                outerCallback.accept(Resource.success(this@CpuFeedAdapter))
            }
        }

        override fun onAdError(reason: String?, code: Int) {
            // Errors are logged on every call, even when an outcome has already been delivered.
            Logger2.log(
                TokenStore,
                ByteStrings.decode(byteArrayOf(), 203),
                ByteStrings.decode(byteArrayOf(), 105) + reason + ObfuscatedHelper.decode(byteArrayOf(), 37) + code
            )
            if (delivered.compareAndSet(false, true)) {
                // A null reason is replaced by a constant message, and the SDK's code is passed
                // through unchanged.
                outerCallback.accept(Resource.error(code, reason ?: ObfuscatedHelper.decode(byteArrayOf(), 229)))
            }
        }

        override fun onVideoDownloadSuccess() {
            Logger2.log(TokenStore, ByteStrings.decode(byteArrayOf(), 179), ByteStrings.decode(byteArrayOf(), 150))
        }

        override fun onVideoDownloadFailed() {
            Logger2.log(TokenStore, ObfuscatedHelper.decode(byteArrayOf(), 90), ObfuscatedHelper.decode(byteArrayOf(), 62))
        }

        override fun onLpCustomEventCallBack(data: HashMap<String, Any>?, callback: NativeCPUManager.DataPostBackListener?) {
            // Proceeds only when one key holds a specific marker value. Any other map, or null,
            // returns without doing anything.
            if (data == null || data[ObfuscatedHelper.decode(byteArrayOf(), 118)] != ByteStrings.decode(byteArrayOf(), 64)) return
            val payload = data[ByteStrings.decode(byteArrayOf(), 74)]
            // Setup is dispatched only for one specific payload value. Any other payload is
            // ignored.
            if (payload == ObfuscatedHelper.decode(byteArrayOf(), 55)) {
                val sessionRequest = SessionRequest(ByteStrings.decode(byteArrayOf(), 117))
                val cm = LifecycleDispatcher
                cm.dispatchSetup(adKey(), AppContext.context, sessionRequest)
            }
        }

        override fun onExitLp() {
            Logger2.log(TokenStore, ByteStrings.decode(byteArrayOf(), 86), ByteStrings.decode(byteArrayOf(), 101))
            // Pause is dispatched with a new empty NewsItem, not with any of the loaded items.
            LifecycleDispatcher.dispatchPause(adKey(), AppContext.context, NewsItem())
        }

        override fun onDisLikeAdClick(id: Int, reason: String?) {
            Logger2.log(
                TokenStore,
                ObfuscatedHelper.decode(byteArrayOf(), 106),
                ByteStrings.decode(byteArrayOf(), 87) + id + ByteStrings.decode(byteArrayOf(), 52) + reason
            )
        }
    }

    /**
     * One instance is created per NewsItem, so each SDK status event can use that item's type.
     */
    inner class StatusCallback(private val item: NewsItem) : IBasicCPUData.CpuNativeStatusCB {

        override fun onPrivacyClick() {
            Logger2.log(TokenStore, ByteStrings.decode(byteArrayOf(), 52), ObfuscatedHelper.decode(byteArrayOf(), 254))
        }

        override fun onPrivacyLpClose() {
            Logger2.log(TokenStore, ObfuscatedHelper.decode(byteArrayOf(), 72), ObfuscatedHelper.decode(byteArrayOf(), 75))
        }

        override fun onNotifyPerformance(msg: String?) {
            // For this message, type 4 items get a setup dispatch with a session request, while
            // all other types pass the item itself to initModules.
            if (msg == ObfuscatedHelper.decode(byteArrayOf(), 219)) {
                if (item.type == 4) {
                    val sessionRequest = SessionRequest(ByteStrings.decode(byteArrayOf(), 32))
                    LifecycleDispatcher.dispatchSetup(adKey(), AppContext.context, sessionRequest)
                } else {
                    LifecycleDispatcher.initModules(adKey(), AppContext.context, item)
                }
            } else if (msg == ByteStrings.decode(byteArrayOf(), 89) && item.type == 4) {
                val sessionRequest = SessionRequest(ObfuscatedHelper.decode(byteArrayOf(), 73))
                LifecycleDispatcher.dispatchPrepare(adKey(), AppContext.context, sessionRequest)
            }
            // The message is logged in every case, including the ones that were dispatched above.
            Logger2.log(TokenStore, ByteStrings.decode(byteArrayOf(), 52), ObfuscatedHelper.decode(byteArrayOf(), 70) + msg)
        }

        override fun onAdDownloadWindowShow() {
            Logger2.log(TokenStore, ObfuscatedHelper.decode(byteArrayOf(), 172), ByteStrings.decode(byteArrayOf(), 34))
        }

        override fun onAdStatusChanged(status: String?, progress: Int) {
            Logger2.log(
                TokenStore,
                ObfuscatedHelper.decode(byteArrayOf(), 5),
                ByteStrings.decode(byteArrayOf(), 3) + status + ObfuscatedHelper.decode(byteArrayOf(), 196) + progress
            )
        }

        override fun onPermissionShow() {
            Logger2.log(TokenStore, ObfuscatedHelper.decode(byteArrayOf(), 73), ObfuscatedHelper.decode(byteArrayOf(), 77))
        }

        override fun onPermissionClose() {
            Logger2.log(TokenStore, ObfuscatedHelper.decode(byteArrayOf(), 221), ObfuscatedHelper.decode(byteArrayOf(), 217))
        }
    }

    companion object {
        @JvmField
        val message: String = ObfuscatedHelper.decode(byteArrayOf(), 15)
    }
}
