/*
 * Adapts the AdManager contract onto several ad singletons: lifecycle hooks forward to
 * RouteService.config and AdSdkManager, while placement operations share one lookup chain. They
 * fetch the tracking table from Tracking.Registry, find the row for the placement key, and only
 * then hand that row to AdCache, TaskSession or SessionController. A failure at either lookup ends
 * the call early: query methods return 0, false or an error Resource, and request methods also
 * push an ERROR TaggedValue to the caller's callback. hasPlacement gates on TaskManager
 * eligibility before running canShow with a logging-only callback.
 */
package app.lifecycle2

import android.content.Context
import android.text.TextUtils
import ads.banner.cache.AdViewHolder
import ads.cache.store.AdCache
import ads.cache.store.SessionController
import app.lifecycle.queue.LifecycleSession
import app.keyboard.AppContext
import app.common.function.Consumer2
import app.common.function.Resource
import app.ads.core.mediation.logging.logError
import app.ads.core.mediation.logging.logInfo
import analytics.tracking.AdManager
import analytics.tracking.TaskManager
import app.ads.core.mediation.tracking.Tracking
import app.ads.core.listener.AdCallback
import app.ads.core.listener.AdEventListener
import app.ads.core.mediation.tracking.log.Logger2
import app.ads.core.types.AbstractOverlayView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import ad.overlay.AdBridge
import app.platform.overlay.route.RouteService
import app.platform.sdk.data.prefs.SessionDataReader
import app.ads.manager.AdSdkManager
import app.util.text.codec.core.TextCodec
import com.chi.lp.StringDecoder

internal class PluginBridge : AdManager {
    override fun initialize() {
        // The read falls back to the empty default when nothing is stored. TextUtils.isEmpty
        // treats both null and empty as missing, so setupFallback runs in either case, and always
        // after init has configured RouteService.config.
        val data = SessionDataReader.read(TextCodec.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 169), "")
        RouteService.config.init(AppContext.application)
        if (TextUtils.isEmpty(data)) {
            RouteService.config.setupFallback(AppContext.application)
        }
    }

    override fun reset() {
        RouteService.config.reset()
    }

    override fun pause() {
        AdSdkManager.getInstance().stopSdkLogs()
    }

    override fun resume() {
        AdSdkManager.getInstance().resumeAds()
    }

    override fun release() {
        AdSdkManager.getInstance().pauseAds()
    }

    /**
     * Returns 0 both when the tracking table is absent and when the placement has no row, so
     * callers cannot tell either case from a cache with no entries. Every row lookup in this class
     * passes 0 as the second argument to findRow.
     */
    override fun getPlacementState(placementId: String): Int {
        val tracking = Tracking.Registry.instance.table()
        if (tracking == null) {
            Logger2.TaggedLogger.logError(StringDecoder.decode(byteArrayOf(), 16), TextCodec.decode(byteArrayOf(), 193))
            return 0
        }
        val table = tracking.findRow(placementId, 0)
        if (table == null) {
            Logger2.TaggedLogger.logError(StringDecoder.decode(byteArrayOf(), 122), TextCodec.decode(byteArrayOf(), 69))
            return 0
        }
        return AdCache.getInstance().getTotalCount(table)
    }

    override fun createBanner(context: Context, placementId: String): Resource<AbstractOverlayView> {
        val tracking = Tracking.Registry.instance.table()
        // Each branch below assigns exactly one Resource, built from the innermost step that
        // succeeded or the first one that failed.
        val view: Resource<AbstractOverlayView>?
        if (tracking == null) {
            view = Resource.error(message = StringDecoder.decode(byteArrayOf(), 46))
        } else {
            val table = tracking.findRow(placementId, 0)
            if (table == null) {
                view = Resource.error(message = TextCodec.decode(byteArrayOf(), 90) + placementId + StringDecoder.decode(byteArrayOf(), 95))
            } else {
                // A null holder from createEntry means no cached entry could be produced for this
                // row. Otherwise the holder is attached to a new LifecycleSession bound to the
                // caller's context, and that session is the returned view.
                val holder: AdViewHolder? = AdCache.getInstance().createEntry(table)
                if (holder == null) {
                    view = Resource.error(message = TextCodec.decode(byteArrayOf(), 31))
                } else {
                    val adView = LifecycleSession(context)
                    adView.attach(holder)
                    view = Resource.success(adView)
                }
            }
        }
        return view ?: Resource.error(message = TextCodec.decode(byteArrayOf(), 105))
    }

    /**
     * All three failure paths follow the same order: log the error, send an ERROR TaggedValue
     * carrying the original request to callback, then return null. The returned AdCallback is the
     * TaskSession itself, but only when dispatch(listener) reports true.
     */
    override fun requestAd(request: SessionRequest, listener: AdEventListener, callback: Consumer2<TaggedValue<SessionRequest>>): AdCallback? {
        val tracking = Tracking.Registry.instance.table()
        if (tracking == null) {
            Logger2.TaggedLogger.logError(StringDecoder.decode(byteArrayOf(), 216), TextCodec.decode(byteArrayOf(), 1))
            callback.accept(TaggedValue(request, AdActionType.ERROR, StringDecoder.decode(byteArrayOf(), 10)))
            return null
        }
        val row = tracking.findRow(request.key, 0)
        if (row == null) {
            Logger2.TaggedLogger.logError(TextCodec.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 27) + request.key + TextCodec.decode(byteArrayOf(), 158))
            callback.accept(TaggedValue(request, AdActionType.ERROR, StringDecoder.decode(byteArrayOf(), 118) + request.key + StringDecoder.decode(byteArrayOf(), 41)))
            return null
        }
        val queuedAd = TaskSession(request, row, callback)
        if (queuedAd.dispatch(listener)) {
            return queuedAd
        }
        Logger2.TaggedLogger.logError(TextCodec.decode(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 156) + request.key + StringDecoder.decode(byteArrayOf(), 168))
        callback.accept(TaggedValue(request, AdActionType.ERROR, TextCodec.decode(byteArrayOf(), 41) + request.key + StringDecoder.decode(byteArrayOf(), 189)))
        return null
    }

    /**
     * A true result only means both lookups found data and load was started. Any later outcome is
     * left to SessionController, which holds the same callback.
     */
    override fun canShow(request: SessionRequest, callback: Consumer2<TaggedValue<SessionRequest>>): Boolean {
        val tracking = Tracking.Registry.instance.table()
        if (tracking == null) {
            Logger2.TaggedLogger.logError(TextCodec.decode(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 127))
            callback.accept(TaggedValue(request, AdActionType.ERROR, TextCodec.decode(byteArrayOf(), 23)))
            return false
        }
        val placementId = request.key
        val table = tracking.findRow(placementId, 0)
        if (table == null) {
            Logger2.TaggedLogger.logError(TextCodec.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 58) + placementId + StringDecoder.decode(byteArrayOf(), 132))
            callback.accept(TaggedValue(request, AdActionType.ERROR, TextCodec.decode(byteArrayOf(), 10) + placementId + StringDecoder.decode(byteArrayOf(), 55)))
            return false
        }
        val sessionController = SessionController(request, table, callback)
        sessionController.load()
        return true
    }

    /**
     * Forwards the placement id to AdBridge as is, without the tracking-table lookup used by the
     * other placement methods.
     */
    override fun showPlacement(placementId: String) {
        AdBridge.getBridge().recordAd(placementId)
    }

    override fun hasPlacement(placementId: String): Boolean {
        if (!TaskManager.instance.isEligibleKey(placementId)) {
            Logger2.TaggedLogger.logError(StringDecoder.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 118) + placementId + TextCodec.decode(byteArrayOf(), 57))
            return false
        }
        val request = SessionRequest(placementId)
        // The outcome of canShow is only logged; eligibility alone decides the result.
        canShow(request, ResultLogger)
        return true
    }

    /**
     * A stateless singleton shared by every hasPlacement call; it logs each TaggedValue's string
     * form appended to a decoded prefix.
     */
    private object ResultLogger : Consumer2<TaggedValue<SessionRequest>> {
        override fun accept(tagged: TaggedValue<SessionRequest>) {
            Logger2.TaggedLogger.logInfo(TextCodec.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 52) + tagged)
        }
    }

    companion object {
        @JvmField
        val TAG = TextCodec.decode(byteArrayOf(), 118)
    }
}
