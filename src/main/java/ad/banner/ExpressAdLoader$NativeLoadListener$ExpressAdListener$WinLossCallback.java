/*
 * Receives the bidding outcome for one express ad item. On a win it reports the randomized-down
 * price from the ad's media extras to the SDK, and only then hands the rendered ad data to the
 * item as ready. On a loss it reports a randomized-up price with a reason to the ad still held in
 * the loader's map, if any, and then drops that map entry.
 */
package ad.banner;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chi.lp.StringDecoder;

import ad.box.util.AdConfigCache;
import ad.overlay.AdItem;
import ad.support.text.TextDecoder;
import app.assets.archive.Logger2;

public class ExpressAdLoader$NativeLoadListener$ExpressAdListener$WinLossCallback implements AdItem.AdItemCallback {
    public final ExpressAdLoader$NativeLoadListener$ExpressAdListener expressAdListener;

    public ExpressAdLoader$NativeLoadListener$ExpressAdListener$WinLossCallback(ExpressAdLoader$NativeLoadListener$ExpressAdListener expressAdListener) {
        this.expressAdListener = expressAdListener;
    }

    @Override
    public void onWin() {
        Logger2.verbose(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 56));
        expressAdListener.expressAd.win((double) AdConfigCache.randomizeDown((Integer) expressAdListener.expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 188))));
        // Bidding items reach notifyAdReady only here, because onRenderSuccess returns after
        // installing this callback instead of reporting ready.
        expressAdListener.nativeLoadListener.item.notifyAdReady(expressAdListener.nativeAdData);
    }

    @Override
    public void onFail() {
        Logger2.verbose(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 239));
        // The null check lets onFail run after a close or removeAd already dropped the entry; the
        // removal below still runs, and removing a missing key from a SparseArray does nothing.
        if (ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader).get(expressAdListener.nativeLoadListener.item.getAdId()) != null) {
            ((TTNativeExpressAd) ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader).get(expressAdListener.nativeLoadListener.item.getAdId())).loss((double) AdConfigCache.randomizeUp((Integer) ((TTNativeExpressAd) ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader).get(expressAdListener.nativeLoadListener.item.getAdId())).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 31))), TextDecoder.decode(new byte[]{}, 2), null);
        }
        ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader).remove(expressAdListener.nativeLoadListener.item.getAdId());
    }
}
