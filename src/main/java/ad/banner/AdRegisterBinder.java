/*
 * Hands a rendered banner view to the SDK native ad for click and impression tracking, using a
 * FeedAdInteractionListener that refers back to this binder.
 */
package ad.banner;

import android.widget.FrameLayout;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import app.ad.view.AdClickTypes;

class AdRegisterBinder implements AdClickTypes.RegisterListener {
    /**
     * Package-visible so FeedAdInteractionListener can reach the ad item through it.
     */
    final NativeAdLoadListener listener;
    private final TTNativeAd ad;
    public AdRegisterBinder(NativeAdLoadListener listener, TTNativeAd ad) {
        this.listener = listener;
        this.ad = ad;
    }
    @Override
    public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        // The same list is passed as both the click views and the creative click views.
        ad.registerViewForInteraction(container, clickViews, clickViews, new FeedAdInteractionListener(AdRegisterBinder.this));
    }
}
