/*
 * Deprecated FrameLayout container for legacy ads that stores a close-click listener and exposes
 * render, show and close entry points.
 */
package app.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.overlay.ActivityBridge;
import ad.overlay.AdItem;

@Deprecated
public class AdLegacyContainerView extends FrameLayout {
    private ClickCloseListener clickCloseListener;

    @Deprecated
    public AdLegacyContainerView(final Context context) {
        // Passes null ad data, which the two-argument constructor accepts because it forwards only
        // the context to FrameLayout.
        this(context, null);
    }

    public AdLegacyContainerView(final Context context, NativeAdData nativeAdData) {
        super(context);
    }

    @Deprecated
    public void renderView(final NativeAdData nativeAd, boolean useFullScreen, boolean showImage) {
    }

    public void showAd(AdItem adItem, final ActivityBridge activityBridge) {
    }

    @Deprecated
    public void setClickCloseListener(ClickCloseListener listener) {
        this.clickCloseListener = listener;
    }

    public void closeAd() {
    }

    /**
     * Callback type for a close click on this legacy container.
     */
    public interface ClickCloseListener {
        void onCloseClick();
    }
}
