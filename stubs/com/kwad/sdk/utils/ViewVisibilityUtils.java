// Stand-in for the bundled ad SDK's view visibility check.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public final class ViewVisibilityUtils {
    /** Whether a view is shown and at least the given percent of its area is visible on screen. */
    public static boolean isViewVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return visible * 100 >= total * percent;
    }
}
