/*
 * Static helpers for Android views: they convert between dp, sp and pixels using display density,
 * and read window, screen and status-bar sizes. They also resize a child's layout params against
 * its parent by aspect ratio, set margins, gravity and click listeners, and fill a TextView with
 * text that ends in an inline bitmap. Two pieces of static state are shared. One is a cached
 * status-bar height that, once positive, is returned without reading resources again. The other is
 * the last click time used to throttle double taps. The fit methods act only after the parent
 * reports a non-zero width and height.
 */
package com.kwad.sdk.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint.FontMetrics;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.view.BitmapImageSpan;
import com.kwad.sdk.utils.ReflectUtils;

import protect.strings.codec.runtime.core.StringCipher;

public final class ViewUtils {
   /**
    * Cached status-bar height in pixels. A value of 0 means it is not resolved yet;
    * getStatusBarHeight fills it on a call with a non-null context.
    */
   private static int statusBarHeight;
   /**
    * Uptime in ms of the most recent isFastDoubleClick call; it is 0 before the first call.
    */
   private static long lastClickTime;

   public static int dip2px(Context context, float dpValue) {
      float scale = context.getResources().getDisplayMetrics().density;
      // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
      // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
      return (int)(dpValue * scale + 0.5F);
   }

   private static View getActivityContentView(@NonNull Activity activity) {
      return getContentView(activity.getWindow());
   }

   private static View getContentView(@NonNull Window window) {
      // Looks up the view with the fixed id 16908290 under the decor view; findViewById returns
      // null if no such view exists.
      return window.getDecorView().findViewById(16908290);
   }

   @ColorInt
   public static int getColor(Context context, @ColorRes int colorRes) {
      // Resolved through Resources directly, so no theme is applied to the color.
      return context.getResources().getColor(colorRes);
   }

   public static int getContentHeight(@NonNull Activity activity) {
      // This is the current laid-out size, which stays 0 until the content view has been measured.
      return getActivityContentView(activity).getHeight();
   }

   public static int getContentWidth(@NonNull Activity activity) {
      return getActivityContentView(activity).getWidth();
   }

   public static float getDensity(@NonNull Context context) {
      return context.getResources().getDisplayMetrics().density;
   }

   public static int getDimensionPx(Context context, int dimenRes) {
      return context.getResources().getDimensionPixelSize(dimenRes);
   }

   @Nullable
   public static int[] getViewCenter(View view) {
      if (view == null) {
         return null;
      } else {
         int[] location = new int[2];
         // Starts from the view's top-left in window coordinates and adds half its size. A 100x40
         // view at (20, 300) yields (70, 320). For odd sizes, integer division drops the half
         // pixel.
         view.getLocationInWindow(location);
         int width = view.getWidth();
         int height = view.getHeight();
         location[0] += width / 2;
         location[1] += height / 2;
         return location;
      }
   }

   @Deprecated
   public static int getScreenHeight(@Nullable Context context) {
      if (context == null) {
         return 0;
      } else {
         // The service name comes from an encoded constant. getMetrics reports the display area
         // given to the app, which can be smaller than the physical screen.
         WindowManager windowManager = (WindowManager)context.getSystemService(StringCipher.decode(new byte[0], 226));
         DisplayMetrics outMetrics = new DisplayMetrics();
         windowManager.getDefaultDisplay().getMetrics(outMetrics);
         return outMetrics.heightPixels;
      }
   }

   @Deprecated
   public static int getScreenWidth(@Nullable Context context) {
      if (context == null) {
         return 0;
      } else {
         WindowManager windowManager = (WindowManager)context.getSystemService(StringCipher.decode(new byte[0], 254));
         DisplayMetrics outMetrics = new DisplayMetrics();
         windowManager.getDefaultDisplay().getMetrics(outMetrics);
         return outMetrics.widthPixels;
      }
   }

   public static int getStatusBarHeight(@Nullable Context context) {
      // Once a positive height is cached it is returned for any context, including null. With
      // nothing cached and a null context, the method returns 0.
      if (statusBarHeight > 0) {
         return statusBarHeight;
      } else if (context == null) {
         return statusBarHeight;
      } else {
         // First tries a resource identifier looked up by encoded name, type and package.
         // getIdentifier returns 0 when nothing matches, which sends control to the reflection
         // fallback.
         int resId = context.getResources().getIdentifier(StringCipher.decode(new byte[0], 86), StringDecoder.decode(new byte[0], 202), StringCipher.decode(new byte[0], 192));
         if (resId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
         } else {
            try {
               // Reads an integer resource id through ReflectUtils. Any failure, including
               // unboxing a null result, is caught and printed, and the cache stays unchanged.
               resId = (Integer)ReflectUtils.getField(StringCipher.decode(new byte[0], 222), StringDecoder.decode(new byte[0], 64));
               statusBarHeight = context.getResources().getDimensionPixelSize(resId);
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }

         // If both lookups failed or gave a non-positive size, it falls back to 25 dp. At density
         // 2.75 that is 68.75 + 0.5, truncated to 69 px.
         if (statusBarHeight <= 0) {
            statusBarHeight = dip2px(context, 25.0F);
         }

         return statusBarHeight;
      }
   }

   public static int getStatusBarHeightDip(@Nullable Context context) {
      // Converts the pixel height back to dp: 69 px at density 2.75 gives 25.09 + 0.5, which
      // becomes 25 dp.
      return px2dip(context, (float)getStatusBarHeight(context));
   }

   public static boolean isActivityFullScreen(Activity activity) {
      return isWindowFullScreen(activity.getWindow());
   }

   private static boolean isWindowFullScreen(Window window) {
      // Tests bit 1024 of the window's attribute flags.
      return (window.getAttributes().flags & 1024) == 1024;
   }

   public static boolean isFullScreen(View view) {
      // Tests the same bit value, but in the system-UI visibility flags requested on the view, not
      // in the window flags.
      return (view.getSystemUiVisibility() & 1024) == 1024;
   }

   @Deprecated
   public static int getRealScreenHeight(@Nullable Context context) {
      if (context == null) {
         return 0;
      } else {
         WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 158));
         DisplayMetrics outMetrics = new DisplayMetrics();
         // getRealMetrics exists from API 17 and includes the system bars. Older devices fall back
         // to getMetrics, which can report a smaller height.
         if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
         } else {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
         }

         return outMetrics.heightPixels;
      }
   }

   public static void matchParent(View view) {
      if (view != null) {
         // Acts only when the view has a parent; -1 is the match-parent value for both dimensions.
         // The existing layout params are changed in place and then reassigned.
         if ((View) view.getParent() != null) {
            LayoutParams lp = view.getLayoutParams();
            lp.width = -1;
            lp.height = -1;
            view.setLayoutParams(lp);
         }
      }
   }

   public static void setHeight(View view, int height) {
      if (view != null) {
         // A height of 0 is treated as no change and skipped. Negative special values such as -1
         // or -2 are written as given.
         if (height != 0) {
            LayoutParams lp = view.getLayoutParams();
            lp.height = height;
            view.setLayoutParams(lp);
         }
      }
   }

   public static void setGravity(View view, int gravity) {
      if (view != null) {
         LayoutParams lp = view.getLayoutParams();
         // Only FrameLayout params carry gravity here, so other param types are left alone. The
         // params are not reassigned, so the new gravity shows on the next layout pass.
         if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).gravity = gravity;
         }
      }
   }

   public static int getGravity(View view) {
      if (view == null) {
         return 0;
      } else {
         LayoutParams lp = view.getLayoutParams();
         // A null view and non-FrameLayout params both return 0, which looks the same as an
         // explicit gravity of 0.
         if (lp instanceof FrameLayout.LayoutParams) {
            return ((FrameLayout.LayoutParams) lp).gravity;
         }

         return 0;
      }
   }

   public static int sp2px(Context context, float sp) {
      // Unit code 2 is handed to TypedValue.applyDimension.
      return dimensionToPixel(2, sp, context);
   }

   private static int dimensionToPixel(int dimension, float value, Context context) {
      float res = TypedValue.applyDimension(dimension, value, context.getResources().getDisplayMetrics());
      // Rounds half away from zero, so 1.5 becomes 2 and -1.5 becomes -2.
      int pixels = (int) (res >= 0.0F ? res + 0.5F : res - 0.5F);
      if (pixels != 0) {
         return pixels;
      } else {
         // A non-zero input that rounds to 0 is forced to 1 or -1 with the input's sign, so a tiny
         // size never vanishes. For example, 0.2 at scale 1 rounds to 0 and is returned as 1.
         return value == 0.0F ? 0 : (value > 0.0F ? 1 : -1);
      }
   }

   public static int px2dip(Context context, float pxValue) {
      float scale = context.getResources().getDisplayMetrics().density;
      // Uses the same round-half-up step as dip2px, but divides: 100 px at density 3 gives 33.33 +
      // 0.5, which becomes 33 dp.
      return (int) (pxValue / scale + 0.5F);
   }

   public static void fitInParentOrientation(View child, int childWidth, int childHeight) {
      if (child != null) {
         // Zero child or parent dimensions leave the params untouched, which also rules out
         // division by zero below.
         if (childWidth != 0 && childHeight != 0) {
            View parent = (View) child.getParent();
            if (parent != null) {
               int parentWidth = parent.getWidth();
               int parentHeight = parent.getHeight();
               if (parentWidth != 0 && parentHeight != 0) {
                  LayoutParams lp = child.getLayoutParams();
                  // With a landscape parent, a landscape child fills it. A portrait or square
                  // child keeps the parent's height and scales its width: 9x16 in 1920x1080 gives
                  // width 9/16*1080, which is 607.
                  if (parentWidth > parentHeight) {
                     if (childWidth > childHeight) {
                        lp.width = -1;
                        lp.height = -1;
                     } else {
                        lp.width = (int) ((float) childWidth / ((float) childHeight * 1.0F) * (float) parentHeight);
                        lp.height = parentHeight;
                     }
                  } else if (childHeight > childWidth) {
                     lp.width = -1;
                     lp.height = -1;
                  } else {
                     lp.width = parentWidth;
                     lp.height = (int) ((float) childHeight / ((float) childWidth * 1.0F) * (float) parentWidth);
                  }

                  child.setLayoutParams(lp);
               }
            }
         }
      }
   }

   public static void fitAspectRatio(View child, float childWidth, float childHeight) {
      if (child != null) {
         if (childWidth != 0.0F && childHeight != 0.0F) {
            View parent = (View) child.getParent();
            if (parent != null) {
               float parentWidth = (float) parent.getWidth();
               float parentHeight = (float) parent.getHeight();
               if (parentWidth != 0.0F && parentHeight != 0.0F) {
                  // Compares height/width ratios and sizes the child to cover the parent,
                  // overflowing on one side. A 1:2 child in 1080x1920 becomes 1080x2160, and a
                  // 16x9 child becomes 3413x1920.
                  float childHWRatio = childHeight / childWidth;
                  LayoutParams lp = child.getLayoutParams();
                  if (childHWRatio > parentHeight / parentWidth) {
                     lp.width = (int) parentWidth;
                     lp.height = (int) (parentWidth * childHWRatio);
                  } else {
                     lp.height = (int) parentHeight;
                     lp.width = (int) (parentHeight / childHWRatio);
                  }

                  child.setLayoutParams(lp);
               }
            }
         }
      }
   }

   public static void fitInParentNarrow(View child, int childWidth, int childHeight) {
      if (child != null) {
         if (childWidth != 0 && childHeight != 0) {
            View parent = (View) child.getParent();
            if (parent != null) {
               int parentWidth = parent.getWidth();
               int parentHeight = parent.getHeight();
               if (parentWidth != 0 && parentHeight != 0) {
                  LayoutParams lp = child.getLayoutParams();
                  // Only a landscape parent with a non-landscape child is fitted by height; every
                  // other case is fitted by width. So a 1x3 child in 1080x1920 gets height 3240,
                  // taller than the parent.
                  if (parentWidth > parentHeight && childWidth <= childHeight) {
                     lp.width = (int) ((float) childWidth / ((float) childHeight * 1.0F) * (float) parentHeight);
                     lp.height = parentHeight;
                  } else {
                     lp.width = parentWidth;
                     lp.height = (int) ((float) childHeight / ((float) childWidth * 1.0F) * (float) parentWidth);
                  }

                  child.setLayoutParams(lp);
               }
            }
         }
      }
   }

   public static void fitInParentWide(View child, int childWidth, int childHeight) {
      if (child != null) {
         if (childWidth != 0 && childHeight != 0) {
            View parent = (View) child.getParent();
            if (parent != null) {
               int parentWidth = parent.getWidth();
               int parentHeight = parent.getHeight();
               if (parentWidth != 0 && parentHeight != 0) {
                  LayoutParams lp = child.getLayoutParams();
                  // Chooses by the child's shape alone: a landscape child matches the parent's
                  // width and a portrait or square child matches its height. A 4x3 child in
                  // 1080x1920 becomes 1080x810.
                  if (childWidth > childHeight) {
                     lp.width = parentWidth;
                     lp.height = (int) ((float) childHeight / ((float) childWidth * 1.0F) * (float) parentWidth);
                  } else {
                     lp.width = (int) ((float) childWidth / ((float) childHeight * 1.0F) * (float) parentHeight);
                     lp.height = parentHeight;
                  }

                  child.setLayoutParams(lp);
               }
            }
         }
      }
   }

   public static void setClickListeners(OnClickListener listener, View... views) {
      View[] viewList = views;
      int count = views.length;

      for (int i = 0; i < count; ++i) {
         View view = viewList[i];
         // Each view gets the same listener instance; passing a null listener clears the views'
         // listeners.
         view.setOnClickListener(listener);
      }

   }

   public static View inflate2(ViewGroup parent, int resId, boolean attachToRoot) {
      // The parent supplies the inflater's context and the layout params. With attachToRoot true,
      // the returned view is the parent, not the inflated root.
      return LayoutInflater.from(parent.getContext()).inflate(resId, parent, attachToRoot);
   }

   public static void setMargins2(View view, int left, int top, int right, int bottom) {
      // Views whose params lack margins are left unchanged. requestLayout is needed because the
      // params are edited in place rather than reassigned.
      if (view.getLayoutParams() instanceof MarginLayoutParams) {
         ((MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
         view.requestLayout();
      }

   }

   public static void setEllipsizeWithImage(TextView textView, String text, Bitmap bitmap) {
      // An encoded suffix that is appended to the text and also measured when reserving room
      // before the image.
      String endText = StringCipher.decode(new byte[0], 205);
      String textWithEllipsize = text + endText;
      TextPaint textPaint = textView.getPaint();
      FontMetrics fm = textPaint.getFontMetrics();
      // The image spans from the font's top to its descent, plus 2 px, and keeps the bitmap's
      // aspect ratio. With top -30 and descent 8 that is ceil(38) + 2, or 40 px, and a 200x100
      // bitmap becomes 80 px wide.
      int imageHeight = (int) Math.ceil((double) (fm.descent - fm.top)) + 2;
      Drawable drawable = new BitmapDrawable(textView.getContext().getResources(), bitmap);
      int imageWidth = imageHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
      // This drawable is used only to size the image; the span below is built from the bitmap
      // itself.
      drawable.setBounds(0, dip2px(textView.getContext(), 1.0F), imageWidth, imageHeight);
      // Uses the view's current width, so the view must already be measured to get a meaningful
      // fit.
      int viewWidth = textView.getWidth();
      float textWidth = textPaint.measureText(textWithEllipsize);
      // This is a single-line width check; if the whole string fits, no truncation is tried.
      if (textWidth > (float) viewWidth) {
         int index = 1;
         boolean ellipsize = false;
         int lineCountTemp = 1;
         int endOffset = 0;

         // Walk the text line by line; on the last allowed line step back until the image and ellipsis fit.
         do {
            float indexTextWidth = textPaint.measureText(textWithEllipsize.substring(endOffset, index));
            // When the current line reaches the view width, the line is taken to end one character
            // earlier and the counter advances. The index is not advanced, so the same position is
            // measured again as the start of the next line.
            if (indexTextWidth >= (float) viewWidth) {
               endOffset = index - 1;
               ++lineCountTemp;
            } else {
               if (lineCountTemp == textView.getMaxLines()) {
                  // On the last allowed line, index steps back while the text, the image, the
                  // suffix and a second encoded piece would not fit. continue goes straight to the
                  // loop condition and skips the increment.
                  if (!(indexTextWidth + (float) imageWidth + textPaint.measureText(endText) < (float) viewWidth && (float) imageWidth + indexTextWidth + textPaint.measureText(StringCipher.decode(new byte[0], 129)) + textPaint.measureText(endText) < (float) viewWidth)) {
                     --index;
                     ellipsize = true;
                     continue;
                  }

                  // Once a backward step has happened and the text fits, the string is cut at
                  // index, an encoded marker and the suffix are appended, and the loop ends.
                  if (ellipsize) {
                     textWithEllipsize = textWithEllipsize.substring(0, index) + StringCipher.decode(new byte[0], 209) + endText;
                     break;
                  }
               }

               ++index;
            }
         } while (index <= textWithEllipsize.length() && lineCountTemp <= textView.getMaxLines());
      }

      String textWithImage = textWithEllipsize + StringCipher.decode(new byte[0], 200);
      SpannableString spannableString = new SpannableString(textWithImage);
      // The image span covers only the final character of the combined string, with flag 33 as its
      // mode.
      spannableString.setSpan(new BitmapImageSpan(textView.getContext(), bitmap), textWithImage.length() - 1, textWithImage.length(), 33);
      textView.setText(spannableString);
   }

   public static boolean isFastDoubleClick() {
      long currentTime = SystemClock.uptimeMillis();
      // Uptime does not jump with wall-clock changes. Two calls less than 500 ms apart make the
      // second return true. The timestamp updates on every call, so a run of taps 400 ms apart all
      // count as fast after the first.
      if (Math.abs(currentTime - lastClickTime) < 500L) {
         lastClickTime = currentTime;
         return true;
      } else {
         lastClickTime = currentTime;
         return false;
      }
   }
}
