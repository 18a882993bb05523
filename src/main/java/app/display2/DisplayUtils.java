/*
 * Gives static helpers for converting between dp, sp and pixels and for reading screen, status bar
 * and navigation bar sizes from a Context's resources, display metrics and window manager. Each
 * conversion scales by density or scaledDensity and rounds by adding 0.5 before the int cast, and
 * the sp conversions also print their inputs and result to standard output. Several size lookups
 * find system resources by name or call methods through reflection, and they return 0, -1 or a
 * resource flag when the resource, the service or the call is unavailable.
 */
package app.display2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.chi.lp.StringDecoder;

import app.common.text.TextDecoder;

public class DisplayUtils {
   /**
    * The constructor always throws, so the class cannot be instantiated even through reflection,
    * and all members are static.
    */
   private DisplayUtils() {
      throw new UnsupportedOperationException(TextDecoder.decode(new byte[0], 135));
   }

   public static int dipToPx(Context context, float dip) {
      float density = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 before truncation rounds non-negative values to the nearest pixel. For example,
      // density 2.0 and 10.3 dp give 20.6 + 0.5 = 21.1, which is cast to 21.
      return (int)(density * dip + 0.5F);
   }

   public static DisplayMetrics getActivityDisplayMetrics(Activity activity) {
      // The service is cast to WindowManager, and the metrics come from its default display rather
      // than from the Activity's resources.
      WindowManager windowManager = (WindowManager)activity.getSystemService(StringDecoder.decode(new byte[0], 24));
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      return metrics;
   }

   public static int getDensityDpi(Context context) {
      return context.getResources().getDisplayMetrics().densityDpi;
   }

   public static int getNavigationBarHeight(Context context) {
      boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
      // 4 is the back key code
      boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
      int height = 0;
      // The height is read only when the device reports neither a back key nor a permanent menu
      // key, and otherwise stays 0. Unlike getStatusBarHeight, a failed resource lookup here is
      // not caught.
      if (!hasBackKey) {
         if (!hasMenuKey) {
            Resources resources = context.getResources();
            // getIdentifier resolves the dimension by name, type and package, and
            // getDimensionPixelSize converts it to whole pixels.
            height = resources.getDimensionPixelSize(resources.getIdentifier(TextDecoder.decode(new byte[0], 194), TextDecoder.decode(new byte[0], 30), StringDecoder.decode(new byte[0], 110)));
         }
      }

      return height;
   }

   public static int getNavigationBarHeightByReflect(Context context) {
      WindowManager windowManager = (WindowManager)context.getSystemService(TextDecoder.decode(new byte[0], 175));
      Display display = windowManager.getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      // Starts at 0, so a failed reflective call returns 0.
      int height = 0;
      try {
         // fills the metrics reflectively, then subtracts the usable display height
         Class.forName(StringDecoder.decode(new byte[0], 68)).getMethod(StringDecoder.decode(new byte[0], 146), DisplayMetrics.class).invoke(display, metrics);
         // The metrics height filled by reflection minus the default display's height gives the
         // bar height, for example 2400 - 2280 = 120. Any exception prints its stack trace and
         // leaves 0.
         height = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return height;
   }

   public static int getRealScreenHeight(Context context) {
      WindowManager windowManager = (WindowManager)context.getSystemService(TextDecoder.decode(new byte[0], 74));
      if (windowManager == null) {
         // -1 marks a missing window manager, so callers can tell it apart from any real height.
         return -1;
      }

      Point size = new Point();
      // From API 17, getRealSize includes the system decoration areas. Older releases use getSize
      // instead.
      if (Build.VERSION.SDK_INT >= 17) {
         windowManager.getDefaultDisplay().getRealSize(size);
      } else {
         windowManager.getDefaultDisplay().getSize(size);
      }

      return size.y;
   }

   public static int getScreenHeight(Context context) {
      // This reads the Context's resource metrics, which may differ from the size that
      // getRealScreenHeight reports.
      return context.getResources().getDisplayMetrics().heightPixels;
   }

   public static int getScreenWidth(Context context) {
      WindowManager windowManager = (WindowManager)context.getSystemService(StringDecoder.decode(new byte[0], 224));
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      // The width comes from the window manager's default display, filled into fresh metrics on
      // each call.
      return metrics.widthPixels;
   }

   public static int getStatusBarHeight(Context context) {
      Resources resources = context.getResources();
      int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[0], 211), TextDecoder.decode(new byte[0], 105), TextDecoder.decode(new byte[0], 60));
      int height = 0;
      try {
         // When the name is not found, the id is 0 and this call throws. The catch below then
         // leaves the height at 0.
         height = resources.getDimensionPixelSize(resourceId);
      } catch (Exception e) {
         // missing resource: report 0
      }

      return height;
   }

   public static boolean hasNavigationBar(Context context) {
      Resources resources = context.getResources();
      int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[0], 22), StringDecoder.decode(new byte[0], 15), StringDecoder.decode(new byte[0], 40));
      boolean result = true;
      boolean resourceFlag;
      // An id of 0 means the boolean resource was not found, so the flag defaults to false.
      if (resourceId > 0) {
         resourceFlag = resources.getBoolean(resourceId);
      } else {
         resourceFlag = false;
      }

      String override;
      try {
         Class<?> propertyClass = Class.forName(TextDecoder.decode(new byte[0], 20));
         // The Class object is passed as the receiver, which Method.invoke ignores for a static
         // method. Any failure returns the resource flag alone.
         override = (String)propertyClass.getMethod(TextDecoder.decode(new byte[0], 24), String.class).invoke(propertyClass, TextDecoder.decode(new byte[0], 66));
      } catch (Exception e) {
         return resourceFlag;
      }

      // a value read by reflection can force the result either way
      if (TextDecoder.decode(new byte[0], 244).equals(override)) {
         result = false;
      } else if (!TextDecoder.decode(new byte[0], 21).equals(override)) {
         // Reached when neither value matches, including when override is null, so the resource
         // flag decides. A match with the second value leaves result at its initial true.
         result = resourceFlag;
      }

      return result;
   }

   public static int pxToDip(Context context, float px) {
      float density = context.getResources().getDisplayMetrics().density;
      // Uses the same rounding as dipToPx in reverse. For example, 63 px at density 3.0 gives 21 +
      // 0.5, which is cast to 21.
      return (int)(px / density + 0.5F);
   }

   public static int pxToSp(Context context, float px) {
      float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
      // For example, 42 px at scaledDensity 3.0 gives 14 + 0.5 = 14.5, truncated to 14. The
      // message below logs px, scaledDensity and the result.
      int sp = (int)(px / scaledDensity + 0.5F);
      String prefix = StringDecoder.decode(new byte[0], 17);
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(px);
      message.append(StringDecoder.decode(new byte[0], 210));
      message.append(scaledDensity);
      message.append(TextDecoder.decode(new byte[0], 120));
      message.append(sp);
      System.out.println(message.toString());
      return sp;
   }

   public static int spToPx(Context context, float sp) {
      float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
      // For example, 14 sp at scaledDensity 2.75 gives 38.5 + 0.5 = 39.0, cast to 39. The value is
      // printed to standard output before it is returned.
      int px = (int)(sp * scaledDensity + 0.5F);
      String prefix = StringDecoder.decode(new byte[0], 148);
      StringBuilder message = new StringBuilder();
      message.append(prefix);
      message.append(sp);
      message.append(TextDecoder.decode(new byte[0], 141));
      message.append(scaledDensity);
      message.append(TextDecoder.decode(new byte[0], 192));
      message.append(px);
      System.out.println(message.toString());
      return px;
   }
}
