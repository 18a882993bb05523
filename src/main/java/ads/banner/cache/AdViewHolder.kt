/*
 * Wraps one ad model as a renderable ad: it builds a feed view item from the bridge's ad result,
 * keeps it in a soft cache, and routes render and close calls by whether the descriptor's type
 * passes ViewGroupCleaner.isAllowed. createAdHolder fetches the ad result, stores the placement
 * key and calls buildView, whose LayoutCallback later binds the ad's views into a host ViewGroup.
 * The started flag, set once by onReady, decides in close whether the model is released and
 * consumed or only hidden.
 */
package ads.banner.cache

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import app.ad.view.AdClickTypes
import ad.overlay.AdBridge
import ad.overlay.AdItem
import app.ad.view.AdViewBinder
import app.ads.store.AdValueStore
import app.image.logging.log
import app.ads.render.banner.AbstractAdRender
import app.ads.render.registry.RenderRegistry
import app.common.function.BiConsumer2
import app.cache.session.lifecycle.SessionRequest
import app.cache.session.lifecycle.MediaDescriptor
import app.core.util.text.codec.StringCipher
import app.image.AdTypeTracker
import app.ads.core.types.AdInitListener
import app.keyboard.DisplayUnits
import app.lifecycle.dispatch.SessionNotifier
import app.sync.data.update.ViewGroupCleaner
import com.chi.lp.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.randomOrNull
import kotlin.text.toFloatOrNull

/**
 * Builds and caches the feed ad view for a model and forwards render lifecycle calls.
 */
class AdViewHolder(
    val descriptor: MediaDescriptor,
    val model: AdItem,
) : AbstractAdRender() {

    /**
     * Held softly so the built item can be collected under memory pressure; once cleared,
     * createAdHolder rebuilds it, and slotId and limit fall back to 0.
     */
    private var cachedView: SoftReference<AdInitListener>? = null
    private val tag2 = StringDecoder.decode(byteArrayOf(), 231) + descriptor.provider + "]"

    // Captured once from the model at construction.
    val adType: String = model.getAdType()
    private val position: Int = model.getPosition()

    /**
     * Button text falls back to a decoded default when the ad gives none; every other missing text
     * becomes an empty string.
     */
    private fun buildView(context: Context, adError: AdClickTypes, owner: LifecycleOwner?, listener: SessionNotifier?): AdInitListener {
        val type = model.getAdType()
        val headline = adError.getTitle().orEmpty()
        val subtitle = adError.getSubtitle().orEmpty()
        val text = adError.getButtonText() ?: StringCipher.decode(byteArrayOf(), 243)
        // randomOrNull gives null for a null or empty list, so linkUrl then uses the single image
        // URL; with a list of three URLs, one of them is picked at random on each build.
        val linkUrl = adError.getImageUrls()?.randomOrNull() ?: adError.getImageUrl().orEmpty()
        // Prefers the single image URL and uses linkUrl only when that URL is missing or empty.
        val bgImageUrl = adError.getImageUrl().orEmpty().ifEmpty { linkUrl }
        val bgResource = adError.getBitmap()
        // Maps the ad's media type string to a numeric view type; missing or unknown types use 4.
        val mediaType = when (adError.getRenderType()) {
            StringDecoder.decode(byteArrayOf(), 93) -> 2
            StringCipher.decode(byteArrayOf(), 136) -> 3
            StringCipher.decode(byteArrayOf(), 248) -> 1
            else -> 4
        }
        // Use the ad's own media view when present, otherwise build one.
        val mediaView = adError.getMediaView() ?: run {
            AdValueStore.log(tag2, StringDecoder.decode(byteArrayOf(), 240))
            MediaViewSupport.createView(context, linkUrl, mediaType, owner)
        }

        val feedItem = AdInitListener(
            type, headline, subtitle, mediaView, mediaType,
            adError.getImageUrls(), text, bgImageUrl, bgResource,
        )
        val tExtra = model.getExtras()
        // A missing key or unparsable text gives 0f, so "12.5" becomes 12.5f and "abc" becomes 0f.
        val w = (tExtra[StringDecoder.decode(byteArrayOf(), 226)] as String?)?.toFloatOrNull() ?: 0f
        val h = (tExtra[StringCipher.decode(byteArrayOf(), 62)] as String?)?.toFloatOrNull() ?: 0f
        // The width in pixels goes into flags and the height in pixels into position, so slotId
        // later reports this converted height.
        feedItem.flags = DisplayUnits.dpToPx(w)
        feedItem.position = DisplayUnits.dpToPx(h)
        AdValueStore.log(
            tag2,
            StringDecoder.decode(byteArrayOf(), 4) + mediaType +
                StringDecoder.decode(byteArrayOf(), 170) + w +
                StringCipher.decode(byteArrayOf(), 91) + h
        )
        // A null style becomes an empty string; otherwise it is lowercased with the default
        // locale.
        feedItem.note = model.getStyle()?.lowercase(Locale.getDefault()) ?: ""

        // The callback is run later with a host ViewGroup and its views, and it binds this ad's
        // views there.
        feedItem.viewProvider = LayoutCallback(feedItem, this, mediaType, adError, listener)
        // The model is marked consumed on each click, even when no listener is set.
        feedItem.clickListener = View.OnClickListener {
            listener?.onAdClicked(model)
            model.markConsumed()
        }
        return feedItem
    }

    /**
     * compareAndSet lets only the first call mark the model shown, register it under
     * descriptor.location and record its type; later calls return true without side effects.
     */
    override fun onReady(): Boolean {
        if (started.compareAndSet(false, true)) {
            AdValueStore.log(tag2, StringCipher.decode(byteArrayOf(), 41))
            model.markShown()
            model.notifyShown()
            RenderRegistry.getInstance().register(descriptor.location, this)
            AdTypeTracker.getInstance().record(model.getAdType())
        }
        return true
    }

    /**
     * The bridge listener is cleared first. For allowed types the cache is dropped, and a started
     * ad is released and consumed while one never started is only hidden; other types are only
     * released.
     */
    override fun close() {
        super.close()
        AdBridge.getBridge().setEventListenerById(model, null)
        if (ViewGroupCleaner.isAllowed(descriptor.type)) {
            cachedView = null
            AdValueStore.log(tag2, StringCipher.decode(byteArrayOf(), 158) + started.get())
            if (started.get()) {
                model.release()
                model.markConsumed()
            } else {
                setVisible(false)
            }
        } else {
            model.release()
        }
    }

    override val type: String get() = model.getType()

    /**
     * Allowed types get the notifier attached, then render in place when the overlay already has a
     * parent, or are bound otherwise; other types are played directly by the bridge, their type is
     * recorded, and the call returns true.
     */
    override fun render(
        request: SessionRequest,
        overlay: OverlayHost,
        notifier: SessionNotifier?
    ): Boolean {
        val isFeed = ViewGroupCleaner.isAllowed(descriptor.type)
        AdValueStore.log(
            tag2,
            StringDecoder.decode(byteArrayOf(), 201) + request.key +
                StringCipher.decode(byteArrayOf(), 134) + isFeed
        )
        return if (isFeed) {
            AdBridge.getBridge().setEventListenerById(model, notifier)
            if (overlay.getParent() != null) {
                renderInto(request, overlay, notifier)
            } else {
                bindAd(request, overlay, notifier)
            }
        } else {
            AdBridge.getBridge().playAd(request.key, model, overlay, notifier)
            AdTypeTracker.getInstance().record(model.getAdType())
            true
        }
    }

    /**
     * Falls back to 0 when nothing is cached or the soft reference was cleared.
     */
    override val slotId: Int get() = cachedView?.get()?.position ?: 0

    override val limit: Int get() = cachedView?.get()?.count ?: 0

    fun getPosition(): Int {
        return position
    }

    fun isAdValid(): Boolean = model.isValid()

    // The model stores visibility as 1 (visible) or 0 (hidden).
    fun isVisible(): Boolean = model.getVisibleFlag() == 1

    fun setVisible(isShow: Boolean) = model.setVisibleFlag(if (isShow) 1 else 0)

    /**
     * A cached item still in memory is returned as is, so a new context, owner or logger has no
     * effect on it.
     */
    override fun createAdHolder(
        context: Context,
        key: String,
        owner: LifecycleOwner?,
        logger: SessionNotifier?
    ): AdInitListener {
        val cached = cachedView?.get()
        if (cached != null) return cached
        // Throws when the bridge holds no result for this model, before the placement key is set.
        val adError = AdBridge.getBridge().getAdResult(model)
            ?: throw Exception(StringCipher.decode(byteArrayOf(), 157))
        model.setPlacement(key)
        val feedItem = buildView(context, adError, owner, logger)
        cachedView = SoftReference(feedItem)
        return feedItem
    }

    /**
     * Looked up from the bridge on each access, so it throws whenever the bridge has no result.
     */
    override val adProvider: AdClickTypes
        get() = AdBridge.getBridge().getAdResult(model)
            ?: throw Exception(StringCipher.decode(byteArrayOf(), 135))


    /**
     * Set only by onReady and read by close.
     */
    private val started = AtomicBoolean(false)

    class LayoutCallback(
        private val feedItem: AdInitListener,
        private val holder: AdViewHolder,

        private val mediaType: Int,
        private val adError: AdClickTypes,
        private val listener: SessionNotifier?

    ) : BiConsumer2<ViewGroup, List<View>> {

        // Reads view ids stored in the item's extras; a missing or non-Int value becomes 0 for
        // every id that feeds the binder.
        override fun accept(viewGroup: ViewGroup, views: List<View>) {
            val mainImageId = feedItem.getExtra(StringCipher.decode(byteArrayOf(), 149)) as? Int
            val callToActionId = feedItem.getExtra(StringCipher.decode(byteArrayOf(), 133)) as? Int ?: 0
            val headlineViewId = feedItem.getExtra(StringCipher.decode(byteArrayOf(), 34)) as? Int ?: 0
            val adLogoViewId = feedItem.getExtra(StringCipher.decode(byteArrayOf(), 137)) as? Int ?: 0
            val backgroundImageId = feedItem.getExtra(StringCipher.decode(byteArrayOf(), 243)) as? Int ?: 0
            val mediaImageId = feedItem.getExtra(StringCipher.decode(byteArrayOf(), 103)) as? Int ?: 0
            val displayAdLogo = feedItem.getExtra(StringDecoder.decode(byteArrayOf(), 249)) as? Int ?: 0

            // The background image id is passed to the binder as its main image id.
            val registeredViews: AdViewBinder = AdViewBinder.Builder(viewGroup)
                .withCallToActionId(callToActionId).withTextId(headlineViewId)
                .withAdLogoId(adLogoViewId)
                .withMediaId(mediaImageId)
                .withAdLogoId2(displayAdLogo)
                .withMainImageId(backgroundImageId)
                .build()

            // Both values of -1 are MATCH_PARENT, so the added views fill the host group in width
            // and height.
            val clickGuardLayoutParams = FrameLayout.LayoutParams(-1, -1)
            adError.addChildView(viewGroup, views, clickGuardLayoutParams)
            val layoutParams2 = FrameLayout.LayoutParams(-1, -1)
            // Registration runs after the child views are added, with its own full-size layout
            // params.
            adError.registerView(registeredViews, views, layoutParams2)
        }
    }
}
