// Stand-in for the bundled ad SDK's tracker of a view's visibility: an empty view put in the tracked view, telling its
// callback when the tracked view is on screen, when it is attached and detached, and when its window gains or loses
// focus.
package com.kwad.components.core.widget;

import android.content.Context;
import android.view.View;

public class VisibilityTrackerView extends View {
    public interface ViewCallback {
        void onViewVisible(View view);

        void onWindowFocusChanged(boolean hasFocus);

        void onViewInvisible();

        void onViewAttached();

        void onViewDetached();
    }

    private final View trackedView;
    private ViewCallback callback;

    public VisibilityTrackerView(Context context, View trackedView) {
        super(context);
        this.trackedView = trackedView;
    }

    public void setViewCallback(ViewCallback callback) {
        this.callback = callback;
    }

    /** Checks once the tracked view is laid out whether it is on screen. */
    public void startTracking() {
        post(() -> {
            if (callback == null) {
                return;
            }
            if (trackedView.isShown()) {
                callback.onViewVisible(trackedView);
            } else {
                callback.onViewInvisible();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            callback.onViewAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) {
            callback.onViewDetached();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (callback != null) {
            callback.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
