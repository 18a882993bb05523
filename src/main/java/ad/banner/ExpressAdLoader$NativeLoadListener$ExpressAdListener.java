/*
 * Receives interaction and render events for one loaded express ad and forwards them to its
 * AdItem. A successful render is where the ad becomes usable. The rendered size goes into the
 * item's extras, and the view plus the register and close callbacks go onto the NativeAdData. An
 * optional crType entry is copied from the ad's media extras. Non-bidding items are reported ready
 * at once, while bidding items get a WinLossCallback and a bid price and become ready only after a
 * win.
 */
package ad.banner;

import android.text.TextUtils;
import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chi.lp.StringDecoder;

import ad.support.text.TextDecoder;
import app.ad.view.NativeAdData;
import app.assets.archive.Logger2;

public class ExpressAdLoader$NativeLoadListener$ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TTNativeExpressAd expressAd;
    public final NativeAdData nativeAdData;
    public final ExpressAdLoader$NativeLoadListener nativeLoadListener;

    public ExpressAdLoader$NativeLoadListener$ExpressAdListener(ExpressAdLoader$NativeLoadListener nativeLoadListener, NativeAdData nativeAdData, TTNativeExpressAd expressAd) {
        this.nativeLoadListener = nativeLoadListener;
        this.nativeAdData = nativeAdData;
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        nativeLoadListener.item.notifyClicked();
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 13));
    }

    @Override
    public void onAdShow(View view, int type) {
        nativeLoadListener.item.notifyShown();
        // Show tracking is sent after the item itself is told of the show, so both see every
        // impression event the SDK delivers.
        Inspent.tjShowEvent(nativeLoadListener.item);
        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The numeric render error code is passed on as text, keeping the same code and message
        // form as load errors in onError.
        nativeLoadListener.item.notifyFailed(String.valueOf(code), msg);
        Logger2.log(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 116));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger2.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 188) + width + StringDecoder.decode(new byte[]{}, 158) + height);
        // Width and height are stored as float text, for example 360.0, so readers of these extras
        // must parse them back.
        nativeAdData.getAdItem().getExtras().put(StringDecoder.decode(new byte[]{}, 39), String.valueOf(width));
        nativeAdData.getAdItem().getExtras().put(TextDecoder.decode(new byte[]{}, 213), String.valueOf(height));
        nativeAdData.setMediaView(view);
        nativeAdData.setRegisterViewListener(new ExpressAdLoader$NativeLoadListener$ExpressAdListener$RegisterCallback(this));
        nativeLoadListener.item.setCloseListener(new ExpressAdLoader$NativeLoadListener$ExpressAdListener$CloseCallback(this));
        // Both null checks guard the media extras lookups; when the checked entry is empty, no
        // extra is set on the item.
        if (expressAd != null && expressAd.getMediaExtraInfo() != null) {
            if (!TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 137)))) {
                Object crType = expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 246));
                nativeLoadListener.item.setExtra(TextDecoder.decode(new byte[]{}, 214), (String) crType);
            }
        }
        if (nativeLoadListener.item.isBidding()) {
            // A bidding item without an ad is failed with an empty code, since no price can be
            // read.
            if (expressAd == null) {
                nativeLoadListener.item.notifyFailed("", TextDecoder.decode(new byte[]{}, 2));
                return;
            }
            nativeLoadListener.item.setBiddingCallback(new ExpressAdLoader$NativeLoadListener$ExpressAdListener$WinLossCallback(this));
            // The callback is installed before the price check, so an item failed for missing
            // price info still has a bidding callback set.
            if (expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 149)) != null) {
                nativeLoadListener.item.setBidPrice((Integer) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 226)));
            } else {
                nativeLoadListener.item.notifyFailed("", StringDecoder.decode(new byte[]{}, 229));
            }
            return;
        }//广告竞价信息处理 end
        // Reached only for non-bidding items; bidding items returned above.
        nativeLoadListener.item.notifyAdReady(nativeAdData);
    }
}
