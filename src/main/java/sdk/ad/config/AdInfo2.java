package sdk.ad.config;

import android.content.Context;

import com.zallazo.widget.RedPackWidgetProvider;

/** The red-packet transit page's settings: the activity it opens once its animation ends, and its timing. */
public final class AdInfo2 {
    public static final String TAG = "redpack-transit";
    /** The activity the transit page opens; unset, the app's launcher activity. */
    public static Class<?> targetClass;
    /** The timing of the idle animation; unset, five seconds. */
    public static AdContextHolder contextHolder;

    private AdInfo2() {
    }

    /** The activity the package opens from the home screen, as the red-packet widget finds it. */
    public static String resolveClassName(Context context, String packageName) {
        return RedPackWidgetProvider.resolveActivityName(context, packageName);
    }
}
