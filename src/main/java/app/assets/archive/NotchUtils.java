/*
 * Works out how far content must be kept from a screen cutout, as a FloatRect of inset values.
 * getSafeInsets is the entry point. On API 28 and above it reads the window's DisplayCutout safe
 * insets; below that it tries three fallbacks in turn and stops at the first non-null result. Each
 * fallback first checks for a notch, through a reflectively loaded class or a system feature flag,
 * and only then builds a rect with a top inset. The reflective probes catch their failures and
 * answer false, {0, 0} or null, so a device without the expected classes gets no insets.
 */
package app.assets.archive;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import geometry.FloatRect;
import app.common.text.TextDecoder;

import com.chi.lp.StringDecoder;

import java.lang.reflect.Method;

public class NotchUtils {
    public static boolean hasNotchFeature(Context context) {
        Class<?> cls;
        try {
            ClassLoader cl = context.getClassLoader();
            // The class and method names come from decoded strings, and the method is called
            // statically with no arguments. A null or non-Boolean result fails the cast or
            // unboxing, is caught by the Exception branch, and gives false.
            cls = cl.loadClass(StringDecoder.decode(new byte[]{}, 180));
            return (Boolean) cls.getMethod(TextDecoder.decode(new byte[]{}, 35)).invoke(cls) ;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    public static int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> HwNotchSizeUtil = cl.loadClass(StringDecoder.decode(new byte[]{}, 29));
            Method get = HwNotchSizeUtil.getMethod(TextDecoder.decode(new byte[]{}, 102));
            // A null result from the call replaces the {0, 0} default with null, which
            // getNotchInsets checks for.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return ret;
        }
        return ret;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when no matching resource exists, so the guard below leaves the
        // height at 0.
        int resourceId = context.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 223), TextDecoder.decode(new byte[]{}, 36));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean hasNotchViaReflection(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> systemProperties = cl.loadClass(TextDecoder.decode(new byte[]{}, 120));
            Method[] methods = systemProperties.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            for(int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                // Matching ignores case and takes the first matching declared method, in whatever
                // order getDeclaredMethods reports them.
                if (method != null && (method.getName()).equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 237))) {
                    // The method is invoked with the single int argument 0x20; the class passed as
                    // receiver is ignored if the method is static.
                    return (Boolean)method.invoke(systemProperties, 0x20);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasCutoutFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(TextDecoder.decode(new byte[]{}, 137));
    }

    public static FloatRect getNotchInsets(Context context) {
        FloatRect notchInsets = null;
        if (hasNotchFeature(context)) {
            int[] detail = getNotchSize(context);
            // Only the second element is used, as the top inset; for example, a result of {540,
            // 80} yields a rect with top 80 and the other sides 0.
            if (detail != null && detail.length >= 2) {
                notchInsets = new FloatRect(0.0f, detail[1], 0.0f, 0.0f);
            }
        }
        return notchInsets;
    }

    public static FloatRect getDisplayCutoutInsets(final Activity activity) {
        FloatRect cutoutInsets = null;
        View rootView = activity.getWindow().getDecorView();
        // DisplayCutout and getRootWindowInsets need API 28, so older builds get null here.
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }

        // getRootWindowInsets returns null while the decor view is not attached to a window, and
        // then the method returns null.
        WindowInsets windowInsets = rootView.getRootWindowInsets();
        if (windowInsets != null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                cutoutInsets = new FloatRect(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(),
                        displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
            }
        }
        return cutoutInsets;
    }

    public static FloatRect getSafeInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            return getDisplayCutoutInsets(activity);
        }
        // Older devices: try the vendor-specific checks one after another
        FloatRect insets = getNotchInsets(activity);
        if (insets == null) {
            insets = getFeatureInsets(activity);
        }
        if (insets == null) {
            insets = getReflectionInsets(activity);
        }
        return insets;
    }

    public static boolean isNotchEnabled(Context context) {
        Class<?> cls;
        try {
            ClassLoader cl = context.getClassLoader();
            cls = cl.loadClass(StringDecoder.decode(new byte[]{}, 200));
            // Calls a static (String, int) method with 0 as the second argument. Only a result of
            // exactly 1 counts as enabled, and this check is not part of the getSafeInsets chain.
            int ret = (Integer) cls.getMethod(TextDecoder.decode(new byte[]{}, 40), new Class[]{String.class, Integer.TYPE}).invoke(cls, new Object[]{StringDecoder.decode(new byte[]{}, 238), 0});
            if (ret==1) {
                return true;
            }
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    public static FloatRect getReflectionInsets(Context context) {
        FloatRect ret = null;

        if(hasNotchViaReflection(context)) {
            int statusBarHeight = getStatusBarHeight(context);
            // The status bar height becomes the top inset; if that resource is absent it is 0,
            // which still gives a non-null rect of zeros.
            ret = new FloatRect(0.0f, statusBarHeight, 0.0f, 0.0f);
        }

        return ret;
    }

    public static FloatRect getFeatureInsets(Context context) {
        FloatRect ret = null;
        if(hasCutoutFeature(context)) {
            int statusBarHeight = getStatusBarHeight(context);
            ret = new FloatRect(0.0f, statusBarHeight, 0.0f, 0.0f);
        }
        return ret;
    }
}
