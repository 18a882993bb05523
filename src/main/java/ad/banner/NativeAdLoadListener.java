/*
 * Turns the response to one native banner request into an on-screen banner. It validates the first
 * ad, copies request metadata into the AdItem, and fills a NativeAdData with text, logo, an icon
 * URL and an AdRegisterBinder for later click registration. Only while the manager's loading flag
 * is set does it build a 50 dp bottom strip, wire the close button to the dislike dialog, show it
 * through the bridge or the top activity, and store the container under the item id for removeAd.
 */
package ad.banner;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chi.lp.StringDecoder;

import java.util.List;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import app.ad.view.AdLegacyContainerView;
import app.ad.view.NativeAdData;
import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.text.util.ObfuscatedHelper.decoder.TextDecoder;
import app.toast.DensityUtils;

class NativeAdLoadListener implements TTAdNative.NativeAdListener {

    /**
     * Package-visible so DislikeCallback and FeedAdInteractionListener can reach the manager and
     * item after loading.
     */
    final NativeAdManager manager;
    final AdItem adItem;
    /**
     * May be null; the banner is then added straight to the top activity's content view.
     */
    final ActivityBridge bridge;

    NativeAdLoadListener(NativeAdManager manager, AdItem adItem, ActivityBridge bridge) {
        this.manager = manager;
        this.adItem = adItem;
        this.bridge = bridge;
    }

    @Override
    public void onError(int code, String message) {
        // A request failure is reported as a show error, with the numeric code turned into text.
        adItem.onShowError(String.valueOf(code), message);
        Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 91) +code + TextDecoder.decode(new byte[]{}, 66) +message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // Completion is signalled before the list is checked, so a null or empty response counts
        // as complete and is then followed by a show error.
        adItem.onLoadComplete();
        if (ads == null || ads.size() <= 0 || ads.get(0) == null){
            adItem.onShowError("", TextDecoder.decode(new byte[]{}, 80));
            Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 13));
            return;
        }
        TTNativeAd ad = ads.get(0);
        if (ad != null && ad.getMediaExtraInfo() != null) {
            Object tag = ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 54));
            // The request id is copied into the item's extras only when the tag entry is a
            // non-empty string.
            if (!TextUtils.isEmpty((String) tag)) {
                Object adRequestId = ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 7));
                adItem.putExtra(TextDecoder.decode(new byte[]{}, 198), (String) adRequestId);
                Logger2.debugWithStack(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 204) +ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 249)));
            }
        }
        final NativeAdData expressAd = new NativeAdData(AdOverlayManager.getInstance().getApplication(), adItem);
        expressAd.setData(ad);
        expressAd.setLogoBitmap(ad.getAdLogo());
        expressAd.setTitle(ad.getTitle());
        expressAd.setDesc(ad.getDescription());
        expressAd.setButtonText(ad.getButtonText());
        // The icon URL falls back to the first image in the list; an ad with neither is rejected
        // before any view is built.
        if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
            expressAd.setIconUrl(ad.getIcon().getImageUrl());
        }else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
            expressAd.setIconUrl(ad.getImageList().get(0).getImageUrl());
        }else {
            adItem.onShowError("", TextDecoder.decode(new byte[]{}, 100));
            Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 211));
            return;
        }
        // 注册广告交互回调
        expressAd.setRegisterListener(new AdRegisterBinder(NativeAdLoadListener.this, ad));

        // removeAd clears this flag, so a response arriving after removal and before the next
        // loadNativeAd2 is not put on screen.
        if (NativeAdManager.isLoading(manager)) {
            final AdLegacyContainerView itemView = new AdLegacyContainerView(AdOverlayManager.getInstance().getApplication());
            itemView.renderView(expressAd, false, false);
            final TTAdDislike dislikeDialog =  ad.getDislikeDialog(AdSdkManager.getManager().getTopActivity());
            dislikeDialog.setDislikeInteractionCallback(new DislikeCallback(NativeAdLoadListener.this));
            itemView.setClickCloseListener(new AdLegacyContainerView.ClickCloseListener() {
                @Override
                public void onCloseClick() {
                    dislikeDialog.showDislikeDialog();
                }
            });
            // The banner is a full-width strip 50 dp tall, pinned to the bottom center of its
            // FrameLayout.
            int height = DensityUtils.DimensionConverter.dipToPx(AdOverlayManager.getInstance().getApplication(), 50.0F);
            FrameLayout topContainer = new FrameLayout(AdOverlayManager.getInstance().getApplication());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            topContainer.addView(itemView, lp);

            if (bridge != null){
                bridge.showInView(topContainer, StringDecoder.decode(new byte[]{}, 65));
            } else {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //底部全屏
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                AdSdkManager.getManager().getTopActivity().addContentView(topContainer, lp);
                Logger2.log(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 1));

            }
            // Storing the container by item id is what lets removeAd find and detach it later.
            NativeAdManager.getAdContainers(manager).put(adItem.getId(), topContainer);
            adItem.markShown();
        }
    }
}
