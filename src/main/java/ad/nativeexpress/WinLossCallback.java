/*
 * Bidding outcome handler that AdListener sets on render success. A lost bid sends the SDK loss
 * notification, priced by randomizeUp from the view's ECPM, and a won bid shows the item with the
 * listener's adData. The win notice itself is sent later by ExposureCallback when the ad is
 * registered.
 */
package ad.nativeexpress;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;

import app.assets.archive.Logger2;
import ad.overlay.AdItem;
import ad.box.util.AdConfigCache;
import app.text.codec.impl.internal.TextDecoder;

public class WinLossCallback implements AdItem.AdItemCallback {

    public final NativeExpressADView adView;

    public final AdListener listener;

    public WinLossCallback(AdListener listener, NativeExpressADView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onFail() {
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 120));
        this.adView.sendLossNotification(
                AdConfigCache.randomizeUp(adView.getECPM() ),
                1,
                TextDecoder.decode(new byte[]{}, 194)
        );
    }

    @Override
    public void onWin() {
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 84));
        listener.item.showAd(listener.adData);
    }
}
