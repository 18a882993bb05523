/*
 * Requests one native express ad per AdItem from the ad SDK and holds the state its callbacks
 * share: a SparseArray of loaded views keyed by ad id and the last measured ad width. loadAd picks
 * the ad size, builds an AdListener with new NativeAdData and starts the request. AdListener fills
 * adViews, ExposureCallback removes an entry when its ad is registered, and releaseAdView removes
 * it otherwise, sending a loss notice for bidding items. The static accessors give those classes
 * access to the private fields.
 */
package ad.nativeexpress;

import android.text.TextUtils;
import android.util.SparseArray;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.box.util.AdConfigCache;
import app.ad.view.NativeAdData;
import app.text.codec.impl.internal.TextDecoder;

public class NativeExpressLoader {

    /**
     * Width in dp, set by GlobalLayoutListener through setAdWidth and overwritten from FileUtils
     * at every loadAd.
     */
    private int adWidth;

    /**
     * An entry lives from onADLoaded until registration or releaseAdView, and a second load under
     * the same ad id replaces the first.
     */
    private final SparseArray<NativeExpressADView> adViews = new SparseArray<>();

    /**
     * Returns the width it was given.
     */
    public static int setAdWidth(NativeExpressLoader loader, int width) {
        loader.adWidth = width;
        return width;
    }

    /**
     * Raw type, so callers cast entries back to NativeExpressADView.
     */
    public static SparseArray getAdViews(NativeExpressLoader loader) {
        return loader.adViews;
    }

    public static int getAdWidth(NativeExpressLoader loader) {
        return loader.adWidth;
    }

    public void releaseAdView(AdItem item) {
        if (item == null) {
            return;
        }
        // Only bidding items get a loss notice, priced by randomizeUp on the view's own ECPM; the
        // entry is removed either way, and a missing entry is tolerated.
        if (item.isBidding()) {
            NativeExpressADView adView = adViews.get(item.getAdId());
            if (adView != null) {
                adView.sendLossNotification(
                        AdConfigCache.randomizeUp(adView.getECPM()),
                        1,
                        TextDecoder.decode(new byte[]{}, 157)
                );
            }
        }
        adViews.remove(item.getAdId());
    }

    public void loadAd(final AdItem item) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 193));
        String adW = (String) item.getExtras().get(StringDecoder.decode(new byte[]{}, 12));
        int customWidth = 0;
        if (!TextUtils.isEmpty(adW)) {
            // A non-numeric width extra makes parseInt throw NumberFormatException.
            customWidth = Integer.parseInt(adW);
        }
        adWidth = FileUtils.getInt(TextDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 100), 0);
        ADSize adSize;
        // Size priority is the custom width, then the stored width minus 30, then 320, always with
        // automatic height; for example, a stored width of 360 with no custom width gives 330.
        if (customWidth != 0) {
            adSize = new ADSize(customWidth, ADSize.AUTO_HEIGHT);
        } else if (adWidth != 0) {
            adSize = new ADSize(adWidth - 30,ADSize.AUTO_HEIGHT);
        } else {
            adSize = new ADSize(320, ADSize.AUTO_HEIGHT);
        }

        String adSizeStr = TextDecoder.decode(new byte[]{}, 236) + adSize.getWidth();
        Logger2.debug(TextDecoder.decode(new byte[]{}, 3), adSizeStr);

        final AdListener listener = new AdListener(this, item, new NativeAdData(AdOverlayManager.getInstance().getApplication(), item));
        listener.adData.setRenderType(StringDecoder.decode(new byte[]{}, 60));
        NativeExpressAD mNativeExpressAD = new NativeExpressAD(AdOverlayManager.getInstance().getApplication(),
                adSize,
                item.getPlacementId(),
                listener);
        mNativeExpressAD.setVideoOption(buildVideoOption());
        mNativeExpressAD.setMinVideoDuration(5);
        mNativeExpressAD.setMaxVideoDuration(60);
        // Requests a single ad, which matches onADLoaded using only the first view.
        mNativeExpressAD.loadAD(1);
    }

    private VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(true);
        builder.setAutoPlayPolicy(1);
        builder.setEnableDetailPage(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        return builder.build();
    }
}
