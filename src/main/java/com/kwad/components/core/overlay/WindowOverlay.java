/*
 * Lays a full-size OverlayView over the content area of the current activity, or of a window set
 * through setWindowRef. The overlay is removed again on dismiss or when that activity is
 * destroyed. show records the listener, registers a lifecycle listener, attaches the view and
 * reports onOverlayShown. removeOverlay reports onOverlayDismissed, detaches the view and
 * unregisters. The activity is held only weakly, while the window override is static and applies
 * to every instance until clearWindowRef.
 */
package com.kwad.components.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleHelper;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityListenerAdapter;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

import guard.text.codec.runtime.impl.StringCipher;

import java.lang.ref.WeakReference;

public final class WindowOverlay implements OverlayCallback {
    // When set, the overlay is attached to this window instead of the current activity's window.
    private static WeakReference<Window> windowRef;
    private OverlayView overlayView;
    private WeakReference<Activity> activityRef;
    private ViewGroup container;
    /**
     * Set by the first removeOverlay and never cleared in this class, so removal and the dismissed
     * callback happen at most once per instance.
     */
    private boolean dismissed;
    private OverlayListener listener;

    private final ActivityListener<Activity> activityListener = new ActivityListenerAdapter() {
        @Override
        public final void onTargetDestroyed(Object target) {
            // The target is cast to Activity, and any other object makes the cast throw.
            onActivityDestroyed((Activity) target);
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);

            ActivityLifecycleHelper.getInstance();
            // The listener unregisters on the first destroy event it receives, for any activity.
            // The overlay is removed only when that activity is the one it was shown over.
            ActivityLifecycleHelper.removeListener(this);

            if (activity.equals(activityRef.get())) {
                removeOverlay();
            }
        }
    };

    public static void setWindowRef(Window window) {
        windowRef = new WeakReference<>(window);
    }

    public static void clearWindowRef() {
        if (windowRef != null) {
            windowRef.clear();
        }
        windowRef = null;
    }

    private void removeOverlay() {
        if (dismissed) {
            return;
        }

        dismissed = true;
        // listener is assigned in show, so dismiss must not run before show or this call has no
        // listener to notify.
        listener.onOverlayDismissed();
        if (container != null && overlayView != null) {
            container.removeView(overlayView);
        }

        ActivityLifecycleHelper.getInstance();
        ActivityLifecycleHelper.removeListener(activityListener);
    }

    @Override
    public final void dismiss() {
        removeOverlay();
    }

    public final boolean show(AdTemplate template, OverlayListener listener) {

        try {
            this.listener = listener;
            Activity curActivity;
            ActivityLifecycleHelper.getInstance();
            curActivity = ActivityLifecycleHelper.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                Logger.d(StringDecoder.decode(new byte[]{}, 254),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 24)).append(curActivity).toString());
                return false;
            }

            // If windowRef is set but its window has been collected, get() returns null and the
            // next line throws, which the catch turns into false.
            Window window = windowRef != null ? windowRef.get() : curActivity.getWindow();
            View rootView = window.getDecorView().findViewById(android.R.id.content);
            if (!(rootView instanceof ViewGroup)) {
                return false;
            }

            activityRef = new WeakReference<>(curActivity);
            Context context = ContextHelper.wrapContextIfNeed(curActivity);
            overlayView = new OverlayView(context, template, this);

            ActivityLifecycleHelper.getInstance();
            // Registered before the view is added, so destroying this activity also triggers
            // cleanup of the overlay.
            ActivityLifecycleHelper.addListener(activityListener);
            container = (ViewGroup) rootView;
            container.addView(
                    overlayView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Fires only after the view is attached. Any exception before this point returns false
            // without calling it.
            listener.onOverlayShown();
            return true;
        } catch (Throwable e) {
            Logger.d(StringDecoder.decode(new byte[]{}, 47),
                    new StringBuilder(StringCipher.decode(new byte[]{}, 102)).append(e).toString());
            Logger.printStackTrace(e);
            return false;
        }
    }
}
