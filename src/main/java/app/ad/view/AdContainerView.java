/*
 * Deprecated FrameLayout ad container that keeps a close-click listener and a view binder and lets
 * callers set its background color.
 */
package app.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class AdContainerView extends FrameLayout {
    private View rootView;
    private ClickCloseListener clickCloseListener;
    private AdViewBinder viewBinder;

    public AdContainerView(Context context) {
        super(context, null);
        // rootView is this view itself, so setRootViewBg colors the container's own background.
        rootView = this;
    }

    public AdViewBinder getViewBinder() {
        return viewBinder;
    }

    public void setRootViewBg(int bg) {
        this.rootView.setBackgroundColor(bg);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void renderView(final NativeAdData nativeAd, int baseMinWidthDp, int baseMinHeightDp) {

    }

    @Deprecated
    public void setClickCloseListener(ClickCloseListener listener) {
        this.clickCloseListener = listener;
    }

    public void closeAd() {

    }

    /**
     * Callback type for a close click on the container.
     */
    public interface ClickCloseListener {
        void onCloseClick();
    }
}
