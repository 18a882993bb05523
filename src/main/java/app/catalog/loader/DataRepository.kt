package app.catalog.loader

import app.common.function.Resource
import app.feed.cpu.bridge.CpuFeedAdapter
import app.feed.cpu.bridge.Section
import app.image.widget.ReaderConfig
import app.keyboard.AppContext
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.chi.lp.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The hot words the home-screen widget shows: the first page of the content feed, asked of the feed SDK
 * with the app id of the channel that the reader config holds (an error while no channel is set).
 */
class DataRepository private constructor() {

    suspend fun fetchLatest(): Resource<Section> {
        val appId = ReaderConfig.get().getCurrentResult()?.authCode?.appId
        if (appId.isNullOrEmpty()) return Resource.error(message = StringDecoder.decode(byteArrayOf(), 65))
        return suspendCoroutine { cont ->
            val adapter = CpuFeedAdapter(TAG)
            NativeCPUManager(AppContext.context, appId, adapter.AdListener { cont.resume(it) }).loadAd(1, HOT_CHANNEL, true)
        }
    }

    companion object persistent {
        private const val HOT_CHANNEL = 1022

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 138)

        private val holder by lazy { DataRepository() }

        @JvmStatic
        fun getInstance(): DataRepository = holder
    }
}
