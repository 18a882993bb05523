package analytics.tracking

import android.content.Context
import app.ads.core.listener.AdCallback
import app.ads.core.listener.AdEventListener
import app.ads.core.types.AbstractOverlayView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.common.function.Resource

/** The placement API: what [AdHelper] hands on to, and what each ad back end ([AnalyticsTracker], ...) implements. */
interface AdManager {
    fun initialize()

    fun requestAd(
        request: SessionRequest,
        listener: AdEventListener,
        callback: Consumer2<TaggedValue<SessionRequest>>
    ): AdCallback?

    fun getPlacementState(placementId: String): Int

    fun canShow(request: SessionRequest, callback: Consumer2<TaggedValue<SessionRequest>>): Boolean

    fun hasPlacement(placementId: String): Boolean

    fun showPlacement(placementId: String)

    fun createBanner(context: Context, placementId: String): Resource<AbstractOverlayView?>

    fun pause()

    fun resume()

    fun reset()

    fun release()
}
