package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chi.lp.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import app.ad.view.AdClickTypes;
import app.ad.view.AdViewBinder;
import app.assets.archive.Logger2;
import app.ad.view.NativeAdData;
import ad.text.codec.impl.StringCodec;

public class AdRegisterListener implements AdClickTypes.ExpressRegistrar {

    public final AdLoadListener outer;
    public final NativeUnifiedADData nativeAd;
    public final NativeAdData data;
    public AdRegisterListener(AdLoadListener outer, NativeUnifiedADData nativeAd, NativeAdData data) {
        this.outer = outer;
        this.nativeAd = nativeAd;
        this.data = data;
    }

    @Override
    public void registerAd(AdViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams lp) {

        // bind event listener
        View root = binder.getRootView();
        Logger2.debug(StringCodec.decode(new byte[]{},65), StringDecoder.decode(new byte[]{},184));

        if (outer.item.isBidding()) {
            nativeAd.sendWinNotification(nativeAd.getECPM());
        }
        nativeAd.setNativeAdEventListener(new AdEventListener(this, clickableViews));
        if ((ViewGroup) root.getParent() == null) {
            root.postDelayed(new RetryBindRunnable(this, root, clickableViews), 200L);
        } else {
            NativeAdHelper.bindNativeAdViewFor(outer.helper, (ViewGroup) root, clickableViews, nativeAd, outer.item, data);
        }
    }
}
