/*
 * Moves ads for one placement, keyed by the persistent string, from a queue either into a cache
 * entry or into a load through AdBridge. refresh takes the next queued ad, or an ad resolved from
 * AdCache when z is true. A CachedAdSession that gets a cache entry is shown at once; any other ad
 * goes to startLoad unless a load is already running. loadingFlag is the shared state that lets
 * only one bridge load run at a time: startLoad sets it, and AdStateListener clears it on LOADED
 * or CLOSE. Each finished ad passes through reportState, which calls refresh again so the queue
 * keeps draining.
 */
package app.ads.loader

import ad.overlay.AdBridge
import ads.banner.cache.ActionType
import ads.banner.cache.AdViewHolder
import ads.cache.store.AdCache
import ads.cache.store.SessionController
import app.sync.tracking.core.store.manager.Tracking
import app.ad.session.Ad
import app.ad.session.CachedAdSession
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.EntryTable
import app.image.logging.TaggedLogger
import app.lifecycle.dispatch.ConnectingState
import app.lifecycle.queue.SafeQueue
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AdHelper(private val persistent: String) {
    private val queue = SafeQueue<Ad>()
    /**
     * True from the moment startLoad hands an ad to the bridge until the listener sees LOADED or
     * CLOSE; while it is true, refresh starts no second load.
     */
    private var loadingFlag = AtomicBoolean(false)
    /**
     * Log tag for every message from this instance, with persistent appended to it.
     */
    private val key: String = TextDecoder.decode(byteArrayOf(), 135) + persistent + "]"

    fun refresh(z: Boolean = false) {
        TaggedLogger.logDebug(
            AdValueStore, key,
            TextDecoder.decode(byteArrayOf(), 192) + z + StringDecoder.decode(byteArrayOf(), 190) + queue.size() +
                TextDecoder.decode(byteArrayOf(), 163) + persistent + "]"
        )

        // Take the next queued ad; fall back to the cache only when requested.
        val ad: Ad? = pollAd() ?: findCachedAd(z)

        // Reached when the queue is empty and either z is false or AdCache resolved no entry for
        // persistent, so the pass ends without work.
        if (ad == null) {
            TaggedLogger.logDebug(AdValueStore, key, TextDecoder.decode(byteArrayOf(), 225))
            return
        }

        val isCacheable = ad is CachedAdSession
        var allocated: AdViewHolder? = null
        val isPending: Boolean

        if (!isCacheable) {
            TaggedLogger.logDebug(AdValueStore, key, StringDecoder.decode(byteArrayOf(), 41))
            isPending = true
        } else {
            // A null entry means nothing could be allocated, so the ad falls through to the
            // pending path like a non-cacheable one.
            allocated = AdCache.getInstance().createEntry(ad.getAdData())
            if (allocated == null) {
                TaggedLogger.logDebug(AdValueStore, key, TextDecoder.decode(byteArrayOf(), 235))
                isPending = true
            } else {
                TaggedLogger.logDebug(
                    AdValueStore, key,
                    StringDecoder.decode(byteArrayOf(), 44) + allocated.adType +
                        TextDecoder.decode(byteArrayOf(), 70) + allocated.getPosition()
                )
                // The session is attached before SHOWN and LOADED are dispatched. Because this
                // branch only runs for a CachedAdSession, reportState receives true and the next
                // refresh may fall back to the cache.
                ad.setSession(allocated)
                ad.dispatchEvent(ActionType.SHOWN, "")
                ad.dispatchEvent(ActionType.LOADED, "")
                reportState(ad is CachedAdSession)
                isPending = false
            }
        }

        TaggedLogger.logDebug(
            AdValueStore, key,
            StringDecoder.decode(byteArrayOf(), 24) + isPending + StringDecoder.decode(byteArrayOf(), 106) +
                loadingFlag.get()
        )

        // While a load is running, a cacheable ad is offered back to the queue for a later pass,
        // and any other ad is failed immediately.
        if (isPending) {
            if (loadingFlag.get()) {
                TaggedLogger.logDebug(AdValueStore, key, StringDecoder.decode(byteArrayOf(), 7))
                if (isCacheable) {
                    queue.offer(ad)
                } else {
                    ad.dispatchEvent(ActionType.FAILED, TextDecoder.decode(byteArrayOf(), 58))
                }
                return
            }

            startLoad(ad)
        }
    }

    fun addAd(ad: Ad) {
        queue.offer(ad)
        refresh()
    }

    fun containsAd(ad: Ad): Boolean {
        return queue.contains(ad)
    }

    fun removeAd(ad: Ad) {
        queue.remove(ad)
    }

    /**
     * Like addAd, this refreshes right away, so the released ad can be handled within the same
     * call.
     */
    fun releaseAd(ad: Ad) {
        queue.enqueue(ad)
        refresh()
    }

    private fun startLoad(ad: Ad) {
        val reference = ad.getAdData()
        TaggedLogger.logDebug(AdValueStore, key, TextDecoder.decode(byteArrayOf(), 242) + reference)

        // An entry known to the tracker and already cached completes without loading through the bridge.
        if (ad is SessionController) {
            val trace: EntryTable? = Tracking.instance().entryTable()
            if (trace != null && trace.isKnown(reference)) {
                if (AdCache.getInstance().isCached(reference)) {
                    TaggedLogger.logDebug(AdValueStore, key, StringDecoder.decode(byteArrayOf(), 119))
                    ad.dispatchEvent(ActionType.CACHED, TextDecoder.decode(byteArrayOf(), 116))
                    ad.dispatchEvent(ActionType.LOADED, "")
                    // loadingFlag is never set on this path, and passing false keeps the following
                    // refresh from consulting the cache.
                    reportState(false)
                    return
                }
            }
        }

        // The flag is set before the bridge call, so any refresh made before the listener reports
        // LOADED or CLOSE holds back new loads.
        loadingFlag.set(true)

        val w = ad.format
        val h = ad.state
        TaggedLogger.logDebug(
            AdValueStore, key,
            TextDecoder.decode(byteArrayOf(), 36) + w + StringDecoder.decode(byteArrayOf(), 134) + h
        )

        // Without a size the bridge loads with its default dimensions.
        if (w <= 0 && h <= 0) {
            AdBridge.getBridge().loadAdWithListener(reference.provider, AdStateListener(ad))
        } else {
            // The default path is taken only when both values are at or below zero; for example, w
            // 0 and h 250 still call loadAdWithSize with 0 and 250.
            AdBridge.getBridge().loadAdWithSize(
                reference.provider,
                AdStateListener(ad),
                w,
                h
            )
        }
    }

    private fun hasQueuedAd(): Boolean = queue.hasItems()

    private fun pollAd(): Ad? = queue.poll()

    /**
     * With fromCache false this returns null without querying AdCache.
     */
    private fun findCachedAd(fromCache: Boolean): Ad? =
        if (fromCache) AdCache.getInstance().resolveEntry(persistent) else null

    /**
     * The argument becomes refresh's z, so true lets the next pass fall back to AdCache when the
     * queue is empty.
     */
    private fun reportState(z: Boolean) {
        TaggedLogger.logDebug(
            AdValueStore, key,
            TextDecoder.decode(byteArrayOf(), 248) + z + "[" + persistent + "]"
        )
        refresh(z)
    }

    /**
     * Receives the bridge callbacks for a pending load of [ad], forwards them to the ad
     * and releases the loading state once the load has finished.
     */
    inner class AdStateListener(private val ad: Ad) : ConnectingState(
        ad.getAdData()
    ) {
        override fun onEvent(type: ActionType, text: String) {
            super.onEvent(type, text)
            ad.dispatchEvent(type, text)
            when (type) {
                // SHOWN from a SessionController triggers another pass without the cache fallback,
                // but leaves loadingFlag set.
                ActionType.SHOWN -> if (ad is SessionController) {
                    reportState(false)
                }
                ActionType.LOADED, ActionType.CLOSE -> {
                    // The flag and the provider's status listener are cleared before reportState,
                    // so the following refresh may start a new load; it uses the cache only if
                    // isConnected() holds and the ad is a CachedAdSession.
                    loadingFlag.set(false)
                    AdBridge.getBridge().setStatusListener(ad.getAdData().provider, null)
                    reportState(isConnected() && ad is CachedAdSession)
                }
                else -> {}
            }
        }
    }
}
