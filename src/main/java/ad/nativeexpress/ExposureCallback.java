/*
 * Runs when the rendered ad is registered into a container: sends the SDK win notification, drops
 * the view from the loader's adViews map, and schedules a one-time layout measurement through
 * GlobalLayoutListener.
 */
package ad.nativeexpress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import app.ad.view.AdClickTypes;

public class ExposureCallback implements AdClickTypes.RegisterListener {

    public final NativeExpressADView view;

    public final AdListener listener;

    public ExposureCallback(AdListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void registerAd(ViewGroup viewContainer, List<View> bindViews, FrameLayout.LayoutParams extraAdViewLayoutParams) {
        // A null container skips everything, so no win notice is sent and the view stays in
        // adViews.
        if (viewContainer == null) {
            return;
        }
        // The price comes from the view stored under the item's ad id, and the entry is removed
        // afterwards, so a later releaseAdView finds no view to send a loss for.
        view.sendWinNotification(((NativeExpressADView) NativeExpressLoader.getAdViews(listener.loader).get(listener.item.getAdId())).getECPM());
        NativeExpressLoader.getAdViews(listener.loader).remove(listener.item.getAdId());
        viewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, viewContainer));
    }
}
