package ad.nativeexpress;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ad.overlay.AdItem;
import ad.box.util.AdConfigCache;
import app.assets.archive.Logger2;
import app.ad.view.NativeAdData;
import ad.text.codec.impl.StringCodec;

public class BiddingCallback implements AdItem.AdItemCallback {

    public final AdLoadListener outer;
    public final  NativeAdData item;
    public final  NativeUnifiedADData nativeAd;

    public BiddingCallback(AdLoadListener outer,  NativeAdData item, final NativeUnifiedADData nativeAd) {
        this.outer = outer;
        this.item = item;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onFail() {
        Logger2.debugWithStack(StringCodec.decode(new byte[]{},24), StringCodec.decode(new byte[]{},247));
        nativeAd.sendLossNotification(AdConfigCache.randomizeUp(nativeAd.getECPM()), 1, StringDecoder.decode(new byte[]{},92));
        NativeAdHelper.getAdCache(outer.helper).remove(outer.item.getId());
    }

    @Override
    public void onWin() {
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{},235), StringCodec.decode(new byte[]{},72));
        outer.item.setAdData(item);
    }
}
