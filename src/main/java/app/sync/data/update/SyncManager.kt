package app.sync.data.update

import app.common.function.Resource
import analytics.tracking.TaskManager
import app.ads.store.AdValueStore
import app.ads.core.types.AdMetadata
import app.cache.session.lifecycle.EntryTable
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.navigation.core.data.state.AdManager as AdStateHolder
import app.sync.ads.runner.AdError2
import app.lifecycle2.ActivityTracker
import app.ads.loader.AdLoader
import ads.cache.store.AdCache
import ads.cache.store.SessionController
import app.util.text.codec.impl.TextDecoder
import app.notice.xml.RemoteConfig
import app.notice.xml.XmlValueReader
import app.ads.manager.AdSdkManager
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object SyncManager {
    @JvmField
    val key = TextDecoder.decode(byteArrayOf(), 37)

    // Each flag makes sure its job is launched only once.
    private val refreshRunning = AtomicBoolean(false)
    private val updateRunning = AtomicBoolean(false)

    fun refresh(force: Boolean) {
        AdValueStore.logDebug(
            StringDecoder.decode(byteArrayOf(), 103),
            TextDecoder.decode(byteArrayOf(), 186) + force
        )
        if (!force && AdStateHolder.instance.adState.value != null) {
            return
        }
        AdError2.launch {
            val state = try {
                Resource.success(convertItems(AdSdkManager.getManager().adConfig))
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.error(message = e.message)
            }
            AdStateHolder.instance.adState.value = state
            logSyncedItems()
            saveItems()
        }
    }

    suspend fun convertItems(list: RemoteConfig): EntryTable {
        val entries = list.entries
        return if (entries.isNullOrEmpty()) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 187))
        } else {
            withContext(Dispatchers.IO) {
                val queue = mutableListOf<MediaDescriptor>()
                for (item in entries) {
                    // Entries missing any of the three values are skipped.
                    val keyName = item.keyName ?: continue
                    val type = item.type ?: continue
                    val firstTag = item.firstTag ?: continue
                    queue.add(MediaDescriptor(keyName, type, firstTag))
                }
                AdValueStore.logDebug(
                    StringDecoder.decode(byteArrayOf(), 135),
                    StringDecoder.decode(byteArrayOf(), 163) + queue.size + "]")
                AdValueStore.logList(
                    StringDecoder.decode(byteArrayOf(), 255),
                    queue
                )
                EntryTable(queue)
            }
        }
    }

    suspend fun parseMetadata(reader: XmlValueReader): AdMetadata {
        val config = AdMetadata().apply {
            title = reader.getValue(StringDecoder.decode(byteArrayOf(), 168), "")
            description = reader.getValue(StringDecoder.decode(byteArrayOf(), 89), "")
            imageUrl = reader.getValue(TextDecoder.decode(byteArrayOf(), 16), "")
            clickUrl = reader.getValue(TextDecoder.decode(byteArrayOf(), 242), "")
        }

        AdValueStore.logDebug(
            TextDecoder.decode(byteArrayOf(), 237),
            StringDecoder.decode(byteArrayOf(), 57) + config
        )
        return config
    }

    fun forceRefresh(force: Boolean) {
        AdValueStore.logDebug(
            TextDecoder.decode(byteArrayOf(), 244),
            TextDecoder.decode(byteArrayOf(), 56) + force,
        )
        if (!force && AdStateHolder.instance.refreshState.value != null) {
            return
        }
        AdError2.launch {
            val state = try {
                Resource.success(parseMetadata(AdSdkManager.getManager().xmlReader()))
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.error(message = e.message)
            }
            AdStateHolder.instance.refreshState.value = state
        }
    }

    fun logSyncedItems(): Job? {
        if (refreshRunning.get()) return null
        val stateWrapper = AdStateHolder.instance.adState.value
        if (stateWrapper?.isSuccess == true) {
            val resumed = ActivityTracker.getInstance().isResumed()
            if (!resumed) {
                AdValueStore.logInfo(
                    StringDecoder.decode(byteArrayOf(), 243),
                    StringDecoder.decode(byteArrayOf(), 166) + resumed + TextDecoder.decode(byteArrayOf(), 103)
                )
                return null
            }
            refreshRunning.set(true)
            return AdError2.launch {
                delay(5000)
                val ads = AdCache.getInstance().getAllEntries()
                AdValueStore.logDebug(
                    StringDecoder.decode(byteArrayOf(), 175),
                    StringDecoder.decode(byteArrayOf(), 23) + ads?.size + ']')
                ads?.forEach { ad -> AdLoader.instance.register(ad) }
            }
        } else {
            AdValueStore.logInfo(
                StringDecoder.decode(byteArrayOf(), 158),
                StringDecoder.decode(byteArrayOf(), 20) + stateWrapper?.isSuccess + TextDecoder.decode(byteArrayOf(), 174)
            )
            return null
        }
    }

    fun saveItems(): Job? {
        if (updateRunning.get()) return null
        if (!TaskManager.instance.isEnabled()) {
            AdValueStore.logInfo(
                TextDecoder.decode(byteArrayOf(), 162),
                StringDecoder.decode(byteArrayOf(), 229)
            )
            return null
        }
        val saved = TaskManager.instance.getUniqueTasks()
        if (saved.isNullOrEmpty()) {
            AdValueStore.logInfo(
                StringDecoder.decode(byteArrayOf(), 208),
                StringDecoder.decode(byteArrayOf(), 54)
            )
            return null
        }
        updateRunning.set(true)
        return AdError2.launch {
            saved.forEach { item ->
                AdValueStore.logDebug(
                    TextDecoder.decode(byteArrayOf(), 221),
                    TextDecoder.decode(byteArrayOf(), 80) + item,
                )
                AdLoader.instance.register(
                    SessionController(
                        SessionRequest(
                            item.provider
                        ), item
                    )
                )
            }
        }
    }
}
