/*
 * Scales a dp value by the display density and rounds the result, so 3dp at density 1.5 gives 5px.
 */
package app.ui.core.util.display;

import android.content.Context;

/** Converts density-independent sizes to pixels. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
