package ad.box.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Sizes of ad views. */
public final class AdSizeUtil {
    private AdSizeUtil() {
    }

    /** The screen's width in dp: an express ad's width when the placement gives none. */
    public static float getWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
