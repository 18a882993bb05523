package app.toast;

import android.content.Context;

/** dp and px conversions with the screen's density. */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The same conversions under the name some callers use. */
    public static class DimensionConverter extends DensityUtils {
    }

    /** The view helpers under the name some callers use. */
    public static class AdLifecycleHelper extends app.toast.AdLifecycleHelper {
    }
}
