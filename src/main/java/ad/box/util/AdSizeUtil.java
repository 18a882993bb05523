package ad.box.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

/** Sizes of ad views. */
public final class AdSizeUtil {
    private AdSizeUtil() {
    }

    /** The screen's width in dp: an express ad's width when the placement gives none. */
    public static float getWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /** Measures an ad's view at its own size: its width in pixels. */
    public static int measureViewWidth(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredWidth();
    }
}
