/*
 * Implements AdManager without holding any state, so its methods can be called in any order.
 * Lifecycle calls and showPlacement only write a line through TaggedLogger under LogTag.ADS.
 * requestAd and canShow pass a FAILED TaggedValue to the supplied callback before returning null
 * or false. Placement queries return fixed answers: hasPlacement gives true and getPlacementState
 * gives 0.
 */
package analytics.tracking

import analytics.tracking.logging.LogTag
import android.content.Context
import app.ads.core.listener.AdCallback
import app.ads.core.listener.AdEventListener
import app.ads.core.types.AbstractOverlayView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.common.function.Resource
import app.image.logging.TaggedLogger
import app.text.codec.StringCodec
import com.chi.lp.StringDecoder

/**
 * [AdManager] that serves no ads: it only logs calls and answers every ad request with a failure.
 */
class AnalyticsTracker : AdManager {

    companion object {
        @JvmField
        val eventTag = StringDecoder.decode(byteArrayOf(), 224)
        @JvmField
        val eventPrefix = StringCodec.decode(byteArrayOf(), 113)
    }

    override fun initialize() {
        TaggedLogger.log(
            LogTag.ADS,
            StringDecoder.decode(byteArrayOf(), 84),
            StringCodec.decode(byteArrayOf(), 44)
        )
    }

    override fun requestAd(
        request: SessionRequest,
        listener: AdEventListener,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback? {
        // The callback runs on the caller's thread before this method returns, so the failure
        // reaches the caller before the null AdCallback does.
        callback.accept(
            TaggedValue(request, AdActionType.FAILED, StringCodec.decode(byteArrayOf(), 66))
        )
        return null
    }

    override fun hasPlacement(placement: String): Boolean {
        TaggedLogger.log(
            LogTag.ADS,
            StringDecoder.decode(byteArrayOf(), 119),
            StringDecoder.decode(byteArrayOf(), 24)
        )
        // Returns true for any placement string, even an empty one. A check based only on this
        // method therefore never rejects a placement, and the failure shows up only through
        // requestAd or canShow.
        return true
    }

    /**
     * Returns 0 for every placement, whatever hasPlacement reported for it.
     */
    override fun getPlacementState(placement: String): Int = 0

    override fun canShow(
        request: SessionRequest,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): Boolean {
        // Failure is reported both through the callback and through the false return, so callers
        // relying on either one see it.
        callback.accept(
            TaggedValue(request, AdActionType.FAILED, StringCodec.decode(byteArrayOf(), 30))
        )
        return false
    }

    /**
     * Only logs: nothing is displayed, whatever the placement.
     */
    override fun showPlacement(placement: String) {
        TaggedLogger.log(
            LogTag.ADS,
            StringDecoder.decode(byteArrayOf(), 99),
            StringCodec.decode(byteArrayOf(), 87)
        )
    }

    override fun pause() {
        TaggedLogger.log(
            LogTag.ADS,
            StringDecoder.decode(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 17)
        )
    }

    override fun resume() {
        TaggedLogger.log(
            LogTag.ADS,
            StringCodec.decode(byteArrayOf(), 6),
            StringCodec.decode(byteArrayOf(), 221)
        )
    }

    override fun reset() {
        TaggedLogger.log(
            LogTag.ADS,
            StringCodec.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 48)
        )
    }

    override fun release() {
        TaggedLogger.log(
            LogTag.ADS,
            StringCodec.decode(byteArrayOf(), 228),
            StringDecoder.decode(byteArrayOf(), 126)
        )
    }

    /**
     * Returns an error Resource instead of a view, so no AbstractOverlayView is ever created.
     */
    override fun createBanner(context: Context, placement: String): Resource<AbstractOverlayView> {
        return Resource.error(
            message = StringCodec.decode(byteArrayOf(), 187)
        )
    }
}
