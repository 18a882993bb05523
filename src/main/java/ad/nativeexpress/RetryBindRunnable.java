package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;

import com.chi.lp.StringDecoder;

import java.util.List;

public class RetryBindRunnable implements Runnable {

    public final AdRegisterListener outer;
    public final View view;
    public final List list;

    public RetryBindRunnable(AdRegisterListener outer, View view, List list) {
        this.outer = outer;
        this.view = view;
        this.list = list;
    }

    @Override
    public void run() {
        if ((ViewGroup) view.getParent() != null) {
            NativeAdHelper.bindNativeAdViewFor(outer.outer.helper, (ViewGroup) view, list, outer.nativeAd, outer.outer.item, outer.data);
        } else {
            try {
                throw new Exception(StringDecoder.decode(new byte[]{},116));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
