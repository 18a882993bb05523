/*
 * Adapts an overlay ad view to the AdViewWithOverlay contract. createOverlay builds a NativeAdView
 * and keeps it as the delegate, and closeAd and showAd forward to that delegate. Until
 * createOverlay has run, the delegate is null and both calls are skipped by the safe-call.
 */
package ad.view.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.overlay.ActivityBridge
import ad.overlay.dialog.NativeAdView
import ads.banner.view.BannerAdView
import app.ad.view.AdClickTypes
import app.ad.view.NativeAdData
import app.ads.core.types.AdInitListener
import app.ads.core.view.AdViewWithOverlay
import app.common.function.Consumer2

class AdViewAdapter() : AdViewWithOverlay {
    /**
     * Set only by createOverlay; a later createOverlay call replaces the previous delegate.
     */
    private var adDelegate: BannerAdView? = null

    override fun closeAd() {
        adDelegate?.closeAd()
    }

    override fun getView(): View? {
        return null
    }

    override fun createView(context: Context, container: ViewGroup, feedItem: AdInitListener): View {
        return View(context)
    }

    override fun registerView(context: Context, container: ViewGroup, feedItem: AdInitListener) {

    }
    override fun setView(view: View) {

    }

    override fun createOverlay(context: Context, clickTypes: AdClickTypes): View {
        // clickTypes must be a NativeAdData, otherwise the cast throws ClassCastException before
        // any delegate is stored.
        NativeAdView(context, clickTypes as NativeAdData).apply {
            this@AdViewAdapter.adDelegate = this
            return this
        }
    }

    override fun showAd(activityBridge: ActivityBridge) {
        adDelegate?.showAd(activityBridge)
    }

    override fun showConsumer(container: ViewGroup, hideConsumer: Consumer2<Boolean>) {

    }
}
