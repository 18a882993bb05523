/*
 * Runs when the host registers the rendered ad's view. For bidding items it first reports a win to
 * the ad SDK, using the price from the ad's media extras after AdConfigCache.randomizeDown. It
 * then attaches the dislike dialog through ExpressAdLoader.bindAdView when the root view exists.
 */
package ad.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.box.util.AdConfigCache;
import ad.support.text.TextDecoder;
import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;

import java.util.List;

public class ExpressAdLoader$NativeLoadListener$ExpressAdListener$RegisterCallback implements AdClickTypes.ExpressRegistrar {
    public final ExpressAdLoader$NativeLoadListener$ExpressAdListener expressAdListener;

    public ExpressAdLoader$NativeLoadListener$ExpressAdListener$RegisterCallback(ExpressAdLoader$NativeLoadListener$ExpressAdListener expressAdListener) {
        this.expressAdListener = expressAdListener;
    }

    @Override
    public void registerAd(AdViewBinder rootView, List<View> views, FrameLayout.LayoutParams rParams) {
        View adView = rootView.getRootView();
        // The ad is looked up again in the loader's map by ad id rather than taken from expressAd,
        // so the entry put in onNativeExpressAdLoad must still be present here.
        if (expressAdListener.nativeLoadListener.item.isBidding()) {

            ((TTNativeExpressAd) ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader).get(
                    expressAdListener.nativeLoadListener.item.getAdId()))
                    .win((double) AdConfigCache.randomizeDown(((Integer) ((TTNativeExpressAd) ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader)
                            .get(expressAdListener.nativeLoadListener.item.getAdId()))
                            .getMediaExtraInfo()
                            .get(TextDecoder.decode(new byte[]{}, 116)))));

        }

        // With no root view no dislike callback is set; the root is cast to ViewGroup, so the
        // binder must supply one.
        if (adView != null) {
            ExpressAdLoader.bindAdView(expressAdListener.nativeLoadListener.loader, expressAdListener.expressAd, (ViewGroup) adView, expressAdListener.nativeLoadListener.item);
        }
    }
}
