/*
 * Keeps per-item SDK ad state keyed by AdItem id and drives three flows. loadFeedAd2 fetches a
 * feed ad and its first image and, when both succeed, caches them and notifies readiness;
 * showCachedAd later passes the pair to NativeAdController and drops it. loadNativeAd2 requests a
 * banner whose NativeAdLoadListener attaches a container into adContainers, which removeAd
 * detaches along with clearing the loading flag. renderExpressAd shows prepared NativeAdData from
 * expressViews at 80% of screen width.
 */
package ad.banner;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.AdContainerView;
import app.ad.view.NativeAdData;
import app.ads.manager.AdSdkManager;
import app.ad.view.AdViewBinder;
import app.assets.archive.Logger2;
import app.imageloader.ImageLoader2;
import app.text.util.ObfuscatedHelper.decoder.TextDecoder;
import app.toast.DensityUtils;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {
    /**
     * Ad data waiting for renderExpressAd, which removes each entry it looks up whether or not it
     * can be shown.
     */
    public SparseArray<NativeAdData> expressViews = new SparseArray<>();
    public int screenWidth;
    /**
     * Passed as the express view's height and layout height; -1 equals
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public int height = -1;
    /**
     * Feed ads and their first image bitmaps are stored together after a successful image load and
     * removed together in showCachedAd.
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> images = new SparseArray<>();
    /**
     * Gate read by NativeAdLoadListener: starts true, set again by loadNativeAd2, cleared by
     * removeAd.
     */
    public boolean loading = true;
    public SparseArray< FrameLayout > adContainers = new SparseArray<>();

    public static SparseArray getNativeAds(NativeAdManager manager) {
        return manager.nativeAds;
    }

    public static SparseArray getAdContainers(NativeAdManager manager) {
        return manager.adContainers;
    }

    public static SparseArray getImages(NativeAdManager manager) {
        return manager.images;
    }

    public static boolean isLoading(NativeAdManager manager) {
        return manager.loading;
    }

    /**
     * 加载原生自渲染feed广告
     * @param adItem AdItem
     */
    public void loadFeedAd2(final AdItem adItem){
        AdSlot adSlot;
        // The requested image size follows orientation: 1080x1920 in portrait, 1920x1080 in
        // landscape.
        if (DensityUtils.AdLifecycleHelper.isPortrait(AdOverlayManager.getInstance().getApplication())){
            adSlot = new AdSlot.Builder()
                    .setCodeId(adItem.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }else{
            adSlot = new AdSlot.Builder()
                    .setCodeId(adItem.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .build();
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication());
        //请求广告
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 207) +message);
                adItem.onLoadError(String.valueOf(code), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Completion is signalled first, so every successful callback marks completion
                // before any later failure report.
                adItem.onLoadComplete();
                if (ads == null || ads.isEmpty() || ads.get(0) == null){
                    Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 190));
                    adItem.onLoadError("", TextDecoder.decode(new byte[]{}, 94));
                    return;
                }
                Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 86));
                final TTNativeAd ad = ads.get(0);
                // The ad is cached only after its first image loads; a missing image list or URL
                // fails the load at once.
                if (ad.getImageList()!= null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                    ImageLoader2.getShared().loadBitmapDefault(AdOverlayManager.getInstance().getApplication(),
                            ad.getImageList().get(0).getImageUrl(), new ImageLoader2.LoadCallback() {
                                @Override
                                public void onLoadSuccess(String cacheKey, Bitmap bitmap) {
                                    if (ad != null && ad.getMediaExtraInfo() != null) {
                                        Object tag = ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 159));
                                        if (!TextUtils.isEmpty((String) tag)) {
                                            Object adRequestId = ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 35) );
                                            adItem.putExtra(StringDecoder.decode(new byte[]{}, 36), (String) adRequestId);
                                        }
                                    }
                                    // The event label is a media extra entry for express-feed
                                    // items and the item's source otherwise; concatenation with an
                                    // empty string turns a null into the text "null".
                                    Inspent.tjEvent(adItem, (adItem.isExpressFeed() ? (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 185))) : adItem.getSource())+"");
                                    // Readiness is notified before the ad and bitmap are cached;
                                    // showCachedAd finds them only after the two puts below.
                                    adItem.notifyReady();
                                    nativeAds.put(adItem.getId(), ad);
                                    images.put(adItem.getId(), bitmap);
                                }

                                @Override
                                public void onLoadFail(String cacheKey, String error) {
                                    Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 116));
                                    adItem.onLoadError("", TextDecoder.decode(new byte[]{}, 108));
                                }
                            }
                    );
                }else{
                    adItem.onLoadError("", TextDecoder.decode(new byte[]{}, 112));
                    return;
                }
            }
        });
    }

    public void showCachedAd(AdItem adItem, ActivityBridge bridge) {
        // Without a bridge or its activity the cached entries are kept and a show error is
        // reported.
        if (bridge == null || bridge.getActivity() == null) {
            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 206));
            adItem.onShowError("", StringDecoder.decode(new byte[]{}, 104));
            return;
        }

        // Both the ad and its bitmap must be present; shown or not, both entries are then dropped,
        // so a cached ad is shown at most once.
        if (nativeAds.get(adItem.getId()) != null && images.get(adItem.getId()) != null) {
            NativeAdController.getInstance().showAdWithListener(bridge, nativeAds.get(adItem.getId()), adItem, images.get(adItem.getId()));
        }
        nativeAds.remove(adItem.getId());
        images.remove(adItem.getId());

    }

    public void onAdFinished(AdItem item) {
        // 隐藏广告视图
        // 隐藏广告
        if (NativeAdController.getInstance().loaded) {
            item.markShown();
        }
        NativeAdController.getInstance().reset();
        item.markHidden();
    }

    public void onAdDismissed(AdItem item) {
        item.markDismissed();
    }

    /**
     * 自渲染横幅广告
     * @param adItem AdItem
     */
    public void loadNativeAd2(AdItem adItem, ActivityBridge bridge) {
        // Re-arms the loading gate so the coming response may attach its banner, even after an
        // earlier removeAd.
        loading = true;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdOverlayManager.getInstance().getApplication());  //初始化信息流广告
        // One ad is requested with a 690x690 image size; the listener uses only the first ad
        // returned.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();
        //请求广告
        mTTAdNative.loadNativeAd(adSlot, new NativeAdLoadListener(NativeAdManager.this, adItem, bridge));

    }

    /**
     * 移除广告
     */
    public void removeAd(final AdItem adItem){
        adItem.markHidden();
        FrameLayout adContainer = adContainers.get(adItem.getId());
        if (adContainer != null){
            adContainer.removeAllViews();
            DensityUtils.AdLifecycleHelper.detachView(adContainer);
        }
        adContainers.remove(adItem.getId());
        // With the flag cleared, NativeAdLoadListener skips attaching any banner that loads until
        // loadNativeAd2 runs again.
        loading = false;
    }

    public void renderExpressAd(final AdItem adItem, final ActivityBridge bridge) {
        NativeAdData nativeAdData = expressViews.get(adItem.getId());
        // The entry is removed before the bridge and activity are checked, so a failed render
        // leaves no data to retry with.
        expressViews.remove(adItem.getId());
        if (nativeAdData != null) {
            if (bridge != null && AdSdkManager.getManager().getTopActivity() != null) {
                // 展示模版广告
                screenWidth = AdSdkManager.getManager().getTopActivity().getResources().getDisplayMetrics().widthPixels;
                // The width is 80% of the top activity's screen width, truncated; for example 1080
                // px gives 864 px.
                int adWidth = (int) (screenWidth * 0.8);
                AdContainerView itemView = new AdContainerView(AdSdkManager.getManager().getTopActivity());
                itemView.renderView(nativeAdData, adWidth, height);
                itemView.setClickCloseListener(new AdContainerView.ClickCloseListener() {
                    @Override
                    public void onCloseClick() {
                        // Closing marks the item shown and then hidden, the same sequence
                        // onAdDestroyed uses.
                        adItem.markShown();
                        adItem.markHidden();

                    }
                });
                List<View> views = new ArrayList<>();
                views.add(itemView);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, height);
                layoutParams.gravity = Gravity.CENTER;
                FrameLayout adContainer = new FrameLayout(AdSdkManager.getManager().getTopActivity());
                adContainer.addView(itemView, layoutParams);
                // The container is recorded under the item id so removeAd can detach it.
                bridge.showInView(adContainer, StringDecoder.decode(new byte[]{}, 65));
                adContainers.put(adItem.getId(), adContainer);
                nativeAdData.registerView(new AdViewBinder.Builder(itemView).build(), views, null);

            }else {
                adItem.onShowError("", StringDecoder.decode(new byte[]{}, 193));
            }
        }else{
            adItem.onShowError("", StringDecoder.decode(new byte[]{}, 178));
        }

    }

    /**
     * 广告消失 需要重置广告
     * @param adItem
     */
    public void onAdDestroyed(AdItem adItem) {
        // Unlike onAdFinished, this marks the item shown unconditionally and leaves
        // NativeAdController untouched.
        adItem.markShown();
        adItem.markHidden();
    }
}
