/*
 * Converts between dp, sp and pixels from the context's display metrics, and reads screen size,
 * density, navigation-bar height and notch presence through the WindowManager, resources and
 * reflective calls. No state is kept between calls. Service, class, method and resource names come
 * from decoded strings. Failures on the reflective paths fall back to zero or to the resource
 * value.
 */
package app.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.shield.text.codec.runtime.TextCodec;
import com.chi.lp.StringDecoder;

public class DisplayUtils {
    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int)(0.5f + dpValue * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same rounding in reverse: 100 px at density 3.0 gives 33.33 + 0.5, truncated to 33 dp.
     */
    public static int px2dp(Context context, float pxValue) {
        return (int)(0.5f + pxValue / context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float spValue) {
        // Unlike density, scaledDensity also carries the user's font-size setting, so sp results
        // change when that setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int temp = (int)(0.5f + spValue * fontScale);
        // Writes the input, scale and result to standard output between decoded labels; the
        // returned value is not affected.
        System.out.println(StringDecoder.decode(new byte[]{}, 173) + spValue + StringDecoder.decode(new byte[]{}, 242) + fontScale
                + StringDecoder.decode(new byte[]{}, 239) + temp);
        return temp;

    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Divides by the font-scaled density with the same half-up rounding, then logs the same
        // way as sp2px.
        int temp = (int)(0.5f + pxValue / fontScale);
        System.out.println(TextCodec.decode(new byte[]{}, 84) + pxValue + TextCodec.decode(new byte[]{}, 102) + fontScale
                + StringDecoder.decode(new byte[]{}, 213) + temp);
        return temp;
    }

    public static int getRealNavBarHeight(Context context) {
        int result = 0;
        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 177));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();

        try {
            // Loads a class and a method taking DisplayMetrics by decoded names, then invokes it
            // on the default display to fill realMetrics.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, 212));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}, 205), DisplayMetrics.class);
            method.invoke(display, realMetrics);

            int realHeight = realMetrics.heightPixels;

            int currentHeight = wm.getDefaultDisplay().getHeight();
            // The gap between the filled height and the current display height is taken as the bar
            // height, e.g. 2400 − 2280 = 120 px; any exception leaves 0.
            result = realHeight - currentHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean hasNotch(Context context){
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, which leaves result false.
        int resourceId = resources.getIdentifier(TextCodec.decode(new byte[]{}, 115), TextCodec.decode(new byte[]{}, 218),
                StringDecoder.decode(new byte[]{}, 231));
        boolean result = false;
        if (resourceId > 0){
            result = resources.getBoolean(resourceId);
        }

        // A system property, when it holds one of two known values, overrides the resource value
        try{
            @SuppressLint("PrivateApi")
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, 161));
            // The method is static, so the receiver passed to invoke is ignored. A value matching
            // neither comparison leaves the resource result unchanged, and exceptions are
            // swallowed.
            String get = (String) c.getMethod(TextCodec.decode(new byte[]{}, 210), String.class)
                    .invoke(c, StringDecoder.decode(new byte[]{}, 149));
            if (StringDecoder.decode(new byte[]{}, 236).equals(get)){
                result = false;
            } else if (StringDecoder.decode(new byte[]{}, 6).equals(get)){
                result = true;
            }
        }catch (Exception ignore) {

        }

        return result;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getNavBarHeight(Context context){
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // The resource size is read only when the device reports neither a permanent menu key nor
        // a hardware back key; otherwise 0 is returned.
        if (!hasMenuKey && !hasBackKey){
            //存在虚拟导航栏
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(TextCodec.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 165),
                    TextCodec.decode(new byte[]{}, 183));
            return resources.getDimensionPixelSize(resourceId);
        }else {
            return 0;
        }
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[]{}, 61));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // A fresh DisplayMetrics is filled on each call, so the width follows the current
        // rotation.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }



    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        WindowManager manager= (WindowManager)activity.getSystemService(TextCodec.decode(new byte[]{}, 130));
        DisplayMetrics metrics1= new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics1);
        return metrics1;

    }

    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(TextCodec.decode(new byte[]{}, 126));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private DisplayUtils(){
        // Throwing here blocks instantiation even through reflection, leaving the static methods
        // as the only entry points.
        throw new UnsupportedOperationException(TextCodec.decode(new byte[]{}, 123));
    }
}
