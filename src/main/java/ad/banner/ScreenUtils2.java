/*
 * Decides whether the activity's screen has a notch and measures screen sizes in pixels and dp.
 * isNotch combines five separate probes: the platform DisplayCutout on API 28 and above, a
 * reflected integer lookup, a reflected no-argument static boolean, a PackageManager system
 * feature, and a reflected static method that takes an int flag. Each probe returns false or 0
 * when its class, method or resource is missing. getContentHeight first applies immersive window
 * flags, then reads the real screen height, subtracts a system dimension when a notch is reported,
 * and converts the result to dp. All members are static, and no state is kept between calls.
 */
package ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.assets.archive.Logger2;
import app.common.text.codec.strings.TextDecoder;
import com.ads.headline.HeadlineAdapter;
import com.chi.lp.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {

    public static boolean isNotch(Activity activity) {
        // The checks short-circuit, so the later reflection probes run only when every earlier
        // check has returned false.
        return hasDisplayCutout(activity) //刘海屏
                || getReflectedInt(TextDecoder.decode(new byte[]{}, 10), activity) == 1
                || hasStaticFlag(activity)
                || hasVendorFeature(activity)
                || hasNotchProperty(activity);
    }

    public static boolean hasDisplayCutout(Activity activity) {
        //获取是否存在Notch
        if (Build.VERSION.SDK_INT >= 28) { //P以上

            try {
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                // Null insets, which getRootWindowInsets returns before the decor view is
                // attached, count as no cutout.
                DisplayCutout cutout = windowInsets != null ? windowInsets.getDisplayCutout() : null;
                return cutout != null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached below API 28, or when reading the insets threw.
        return false;
    }

    /**
     * @return 内容的实际高度
     */
    public static float getContentHeight(Activity activity) {
        // Changing the system UI flags is a side effect on the caller's window, and it happens
        // before any measurement.
        applyImmersiveMode(activity); //沉浸式
        int height = getRealScreenHeight(activity);
        boolean notch = isNotch(activity);
        if (notch) {
            // For example, a real height of 2340 px with a dimension of 80 px gives 2260 px, which
            // pxToDp at density 3 turns into 753.
            height = (int) (height - getSystemDimensionPx(activity));
        }
        return pxToDp(activity,height);
    }

    /**
     * @return 全面屏高度
     */
    public static int getFullScreenHeight(Context activity) {
        // The dimension is added to the application-resources height, and the float sum is
        // truncated to int, so 2200 + 80.0 gives 2280.
        return (int) (getDisplayHeight(activity) + getSystemDimensionPx(activity));
    }

    /**
     * @return 窗口 宽度
     */
    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        Logger2.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 21) + density + TextDecoder.decode(new byte[]{}, 214) + screenWidthPx);
        // The density guard avoids dividing by zero. The half is added but the fraction is kept,
        // so 1080 px at density 2.75 returns about 393.23.
        float floatW = (screenWidthPx / (density > 0 ? density : 1f)) + 0.5F;
        return floatW;
    }

    /**
     * @return 系统资源中的尺寸（像素），不存在时为 0
     */
    public static float getSystemDimensionPx(Context context) {
        // getIdentifier returns 0 when no resource matches the decoded name, type and package, so
        // the method then returns 0 instead of throwing.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 222), TextDecoder.decode(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 184));
        if (resourceId > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasVendorFeature(Context context) {
        // normalizeFeatureName returns an empty string when neither of its markers matches, and
        // that string is then queried as the feature name.
        String str = normalizeFeatureName(StringDecoder.decode(new byte[]{}, 185));
        return context.getPackageManager().hasSystemFeature(str);
    }

    public static boolean hasNotchProperty(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class featureClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 185));
            Method method = featureClass.getMethod(TextDecoder.decode(new byte[]{}, 23), int.class);
            int value = 0x00000020;
            // The class object is passed as the receiver because the method is invoked statically.
            // Any failure, including a result that cannot be cast to boolean, is caught below and
            // yields false.
            return (boolean) method.invoke(featureClass, value);
        } catch (Throwable e) {
            // 反射失败视为不支持
        }
        return false;
    }

    /**
     * activity 沉浸式处理
     */
    public static void applyImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // API 12 to 18 gets a single visibility call. API 11 and below is left unchanged.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = activity.getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                // The translucent-navigation flag is added to the window together with the
                // immersive layout flags.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过反射调用静态方法读取整数值，失败时返回 0
     */
    public static int getReflectedInt(String key, Activity activity) {
        int ret = 0;
        // When the class probed by isLibraryAvailable cannot be loaded, reflection is skipped and
        // the method returns 0.
        if (isLibraryAvailable()) {
            try {
                ClassLoader cl = activity.getClassLoader();
                Class targetClass = cl.loadClass(TextDecoder.decode(new byte[]{}, 30));
                //入参
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method method = targetClass.getMethod(TextDecoder.decode(new byte[]{}, 195), typeArgs);
                Object[] valueArgs = new Object[2];
                valueArgs[0] = new String(key);
                valueArgs[1] = new Integer(0);
                // The static method receives the key and 0, and its Integer result is unboxed into
                // ret. When one of the caught exceptions occurs, ret stays 0.
                ret = (Integer) method.invoke(targetClass, valueArgs);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 手机密度
     */
    public static int pxToDp(Context context,float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        float density2 = (density > 0 ? density : 1f);
        float fl = pxValue / density2;
        // Rounds to the nearest integer, so 1000 px at density 2.75 gives 363.6 + 0.5, which
        // truncates to 364.
        return (int) (fl + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, 73));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            // getRealMetrics covers the full physical display, including system decoration areas.
            // Before API 17 only the application-area metrics are available.
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    /**
     * 获取屏幕高度
     * return px
     */
    public static int getDisplayHeight(Context context) {
        // This reads the application resources' metrics, not the real display, so it can differ
        // from getRealScreenHeight.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     * return px
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 检查类是否可加载
     */
    public static boolean isLibraryAvailable() {
        boolean libraryAvailable = true;
        try {
            Class clazz = Class.forName(TextDecoder.decode(new byte[]{}, 84));
            if (clazz == null) {
                libraryAvailable = false;
            }
        } catch (Exception e) {
            // Any exception while loading the class, such as ClassNotFoundException, marks the
            // library unavailable.
            libraryAvailable = false;
        }
        return libraryAvailable;
    }

    public static boolean hasStaticFlag(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class featureClass = classLoader.loadClass(TextDecoder.decode(new byte[]{}, 216));
            Method method = featureClass.getMethod(StringDecoder.decode(new byte[]{}, 185));
            // The target is a no-argument static method whose result is unboxed. Every Throwable,
            // including a missing class or method, yields false.
            return (boolean) method.invoke(featureClass);
        } catch (Throwable e) {
            return false;
        }
    }


    public static String normalizeFeatureName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String featureName = "";
        String firstReplacement = TextDecoder.decode(new byte[]{}, 69);
        String secondReplacement = TextDecoder.decode(new byte[]{}, 155);
        // Each branch tests one decoded marker and then replaces a separately decoded substring.
        // When neither marker is present, the empty featureName is returned, the same result as
        // for empty input.
        if (str.contains(StringDecoder.decode(new byte[]{}, 145))) {
            featureName = str.replace(StringDecoder.decode(new byte[]{}, 29), firstReplacement);
        } else if (str.contains(StringDecoder.decode(new byte[]{}, 213))) {
            featureName = str.replace(TextDecoder.decode(new byte[]{}, 220), secondReplacement);
        }
        return featureName;
    }

}
