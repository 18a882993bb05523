/*
 * Handles the ad SDK's reply to one express ad request made for a single AdItem. An error or empty
 * result fails the item. Otherwise the first ad is taken and the load is tracked with either its
 * bid price from media extras or the item's eCPM. The ad is then stored in the loader's map under
 * the item's ad id, and an ExpressAdListener is attached before render() starts, so the item
 * becomes ready only later, from that listener.
 */
package ad.banner;

import android.text.TextUtils;

import com.ads.headline.HeadlineAdapter;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chi.lp.StringDecoder;

import ad.overlay.AdItem;
import ad.overlay.AdOverlayManager;
import ad.support.text.TextDecoder;
import app.ad.view.NativeAdData;
import app.assets.archive.Logger2;

import java.util.List;

public class ExpressAdLoader$NativeLoadListener implements TTAdNative.NativeExpressAdListener {

    public final ExpressAdLoader loader;
    public final AdItem item;

    public ExpressAdLoader$NativeLoadListener(ExpressAdLoader loader, AdItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 224) + code + TextDecoder.decode(new byte[]{}, 251) + message);
        item.notifyFailed(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used, matching the count of one requested in loadAd; a null list,
        // an empty list or a null first element all fail with an empty code.
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            item.notifyFailed("", TextDecoder.decode(new byte[]{}, 136));
            return;
        }
        TTNativeExpressAd expressAd = ads.get(0);
        item.notifyLoadSuccess();
        if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 181)))) {
            Object crType = expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 193));
            item.setExtra(TextDecoder.decode(new byte[]{}, 66), (String) crType);
        }
        if (item.isBidding()) {
            // The bid price object is turned into text by string concatenation, so a missing entry
            // is tracked as the text null.
            Inspent.tjEvent(item, expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 124)) + "");
        } else {
            Inspent.tjEvent(item, item.getEcpm() + "");
        }
        // Stored before render so the listener and its callbacks can find the ad by the item's ad
        // id; a later load with the same id replaces this entry.
        ExpressAdLoader.getAdMap(loader).put(item.getAdId(), expressAd);
        NativeAdData nativeAdData = new NativeAdData(AdOverlayManager.getInstance().getApplication(), item);
        nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 164));
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 102));
        // The interaction listener must be set before render() so render success or failure
        // reaches it.
        expressAd.setExpressInteractionListener(new ExpressAdLoader$NativeLoadListener$ExpressAdListener(this, nativeAdData, expressAd));
        expressAd.render();
    }
}
