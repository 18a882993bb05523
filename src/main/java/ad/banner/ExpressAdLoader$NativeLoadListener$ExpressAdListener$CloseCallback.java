/*
 * Handles a native close of a rendered express ad by dropping it from the loader's map under the
 * item's ad id and destroying the ad, doing nothing when the listener holds no ad.
 */
package ad.banner;

import com.ads.headline.HeadlineAdapter;

import app.assets.archive.Logger2;

import ad.overlay.AdItem;
import ad.support.text.TextDecoder;

public class ExpressAdLoader$NativeLoadListener$ExpressAdListener$CloseCallback implements AdItem.CloseListener {
    public final ExpressAdLoader$NativeLoadListener$ExpressAdListener expressAdListener;

    public ExpressAdLoader$NativeLoadListener$ExpressAdListener$CloseCallback(ExpressAdLoader$NativeLoadListener$ExpressAdListener expressAdListener) {
        this.expressAdListener = expressAdListener;
    }

    @Override
    public void nativeClose() {
        if (expressAdListener.expressAd != null) {
            // Removing the entry first means later lookups for this ad id, such as in removeAd or
            // onFail, find nothing and report no loss for a destroyed ad.
            ExpressAdLoader.getAdMap(expressAdListener.nativeLoadListener.loader).remove(expressAdListener.nativeLoadListener.item.getAdId());
            expressAdListener.expressAd.destroy();
            Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 221));
        }
    }
}
