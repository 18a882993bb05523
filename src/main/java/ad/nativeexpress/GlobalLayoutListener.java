/*
 * Measures the ad container after its next layout, converts its width from pixels to dp, stores
 * that width on the loader and with FileUtils.putInt, then logs the ad and container sizes.
 */
package ad.nativeexpress;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.chi.lp.StringDecoder;

import app.assets.archive.FileUtils;
import app.assets.archive.Logger2;
import app.toast.DensityUtils;
import ad.overlay.AdOverlayManager;
import app.text.codec.impl.internal.TextDecoder;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewGroup group;

    public final ExposureCallback callback;

    public GlobalLayoutListener(ExposureCallback callback, ViewGroup group) {
        this.callback = callback;
        this.group = group;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the measurement run once per registration, even though
        // global layout events fire on every layout pass.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The container width in pixels is converted with DensityUtils.pxToDp against the overlay
        // manager's context before it is stored.
        NativeExpressLoader.setAdWidth(callback.listener.loader, DensityUtils.pxToDp(AdOverlayManager.getInstance().getContext(), group.getWidth()));
        int adW = NativeExpressLoader.getAdWidth(callback.listener.loader);
         FileUtils.putInt(TextDecoder.decode(new byte[]{}, 135), TextDecoder.decode(new byte[]{}, 182), adW);

        // The height here is the ad view's own, while the sizes in the later logs come from the
        // container, first in pixels and then in dp.
        int adHeight = callback.view.getHeight();
        String adSizeStr = adHeight + TextDecoder.decode(new byte[]{}, 146) + group.getWidth() + TextDecoder.decode(new byte[]{}, 197) + group.getHeight();
        Logger2.debug(StringDecoder.decode(new byte[]{}, 173), adSizeStr);

        String markWidth = TextDecoder.decode(new byte[]{}, 36) + DensityUtils.pxToDp(AdOverlayManager.getInstance().getContext(), group.getWidth()) + TextDecoder.decode(new byte[]{}, 130) + DensityUtils.pxToDp(AdOverlayManager.getInstance().getContext(), group.getHeight());
        Logger2.debug(StringDecoder.decode(new byte[]{}, 16), markWidth);
    }
}
