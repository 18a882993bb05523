/*
 * Loads one draw-feed express ad per AdItem, keeps it in drawAds under the item's ad id, and
 * renders it. Load, render, show and click results are forwarded to the item. Only a successful
 * render wraps the SDK's view in NativeAdData and hands it to the item. destroyAd removes the kept
 * ad and destroys it.
 */
package ad.banner;

import android.util.SparseArray;
import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.box.util.AdSizeUtil;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.NativeAdData;
import app.assets.archive.Logger2;

/** Full-screen video feed ads: loaded and rendered, then handed to the placement as a native ad with its view. */
public class DrawFeedAdLoader extends PluginStub {
    /**
     * Keyed by AdItem.getAdId(); a later load for the same id replaces the entry.
     */
    public SparseArray<TTNativeExpressAd> drawAds = new SparseArray<>();

    @Override
    public void loadAd(final AdItem item) {
        // The width comes from AdSizeUtil.getWidth(), the screen width in dp, and only one ad is
        // asked for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AdSizeUtil.getWidth(), 0)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication());
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.debug(HeadlineAdapter.TAG, code + " " + message);
                item.onLoadFailed(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used. A null or empty list, or a null first element, is
                // reported as a load failure with empty code and message.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    item.onLoadFailed("", "");
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                drawAds.put(item.getAdId(), ad);
                // onLoaded fires before rendering. A render that later fails is still reported
                // through onLoadFailed after this.
                item.onLoaded();
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        item.onClick();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        item.onShow();
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        item.onLoadFailed(String.valueOf(code), message);
                    }

                    // The placement gets the ad only here, with the SDK's rendered view as the
                    // media view.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        NativeAdData data = new NativeAdData(AdOverlayManager.getInstance().getApplication(), item);
                        data.setMediaView(view);
                        item.notifyAdReady(data);
                    }
                });
                // Rendering starts after the listener is set, so both render success and render
                // failure reach the item.
                ad.render();
            }
        });
    }

    public void destroyAd(AdItem item) {
        // An unknown id yields null and nothing is destroyed; the entry is removed either way.
        TTNativeExpressAd ad = drawAds.get(item.getAdId());
        drawAds.remove(item.getAdId());
        if (ad != null) {
            ad.destroy();
        }
    }
}
