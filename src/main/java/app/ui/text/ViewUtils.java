/*
 * Helpers that read the window size for the running API level and that fill a LinearLayout with
 * lines of text. appendText checks for a marker substring and either adds one plain TextView or
 * hands off to addMultilineText, which splits the text and adds each piece as a JustifiedTextView.
 * Both kinds of view get the same color, size, spacing and layout params. Layouts that are not a
 * LinearLayout are ignored.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chi.lp.TextDecoder;
import com.zalvitix.JustifiedTextView;

import app.core.sdk.common.util.Logger2;
import app.strings.codec.impl.decoder.StringDecoder;

/**
 * [文本控件工具类]
 */
public class ViewUtils {


    /**
     * api21以上对屏幕尺寸进行获取
     *
     * @param context 上下文
     * @return 屏幕尺寸，获取不到时为0x0
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getWindowSizeApi21(Context context) {


        // getRealSize reports the full display size, without subtracting areas taken by system
        // decorations.
        WindowManager wm = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 255));
        if (wm != null) {
            Display defaultDisplay = wm.getDefaultDisplay();
            Point outPoint = new Point();
            defaultDisplay.getRealSize(outPoint);
            return new Size(outPoint.x, outPoint.y);


        }
        // A missing service yields 0x0 rather than null.
        return new Size(0, 0);

    }

    /**
     * api30以上的api对屏幕尺寸进行获取
     *
     * @param context 上下文
     * @return 窗口尺寸，获取不到时为0x0
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getWindowSizeApi30(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 199));
        if (wm != null) {
            // On API 30 and later the bounds of the current window's metrics are used instead of
            // the display's real size.
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);

    }

    /**
     * 获取窗口的高度和宽度（以像素为单位）
     *
     * @param context 上下文
     * @return Pair<Integer, Integer>
     */
    public static Pair<Integer, Integer> getWindowSize(Context context) {
        // -1 marks a size that was not read; it survives only below Lollipop, where no query is
        // made, and is then reported as 0x0.
        int windowWidth = -1;
        int windowHeight = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size size = getWindowSizeApi30(context);
            windowWidth = size.getWidth();
            windowHeight = size.getHeight();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // 低版本不获取尺寸
            } else {
                Size size = getWindowSizeApi21(context);
                windowWidth = size.getWidth();
                windowHeight = size.getHeight();
            }

        }
        if (windowWidth == -1 || windowHeight == -1) {
            return new Pair<>(0, 0);

        } else {
            return new Pair<>(windowWidth, windowHeight);

        }

    }

    /**
     * 创建一个普通的TextView。
     *
     * @param context 上下文。
     * @return TextView。
     */
    private static TextView createTextView(Context context) {

        TextView tv = new TextView(context);
        // Extra line spacing is 10 dp converted to pixels with multiplier 1; text size 16 uses the
        // TextView default unit, sp, while the top margin of 4 is in raw pixels.
        tv.setLineSpacing(dpToPx(context, 10), 1);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(16.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 4, 0, 0);
        tv.setLayoutParams(params);

        return tv;
    }


    /**
     * Same styling as createTextView but builds a JustifiedTextView; used for each piece of
     * multiline text.
     */
    private static JustifiedTextView createStyledTextView(Context context) {
        JustifiedTextView tv = new JustifiedTextView(context);
        tv.setLineSpacing(dpToPx(context, 10), 1);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(16.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 4, 0, 0);
        tv.setLayoutParams(params);

        return tv;
    }

    /**
     * 添加文本，根据文本内容决定按单行还是多行添加到布局中。
     *
     * @param text       所加的文本
     * @param textLayout 所在的布局
     */
    public static void appendText(String text, View textLayout) {
        if (textLayout == null) return;
        // For non-empty text containing one marker, every occurrence of a second sequence is
        // replaced by a third before the line check; String.replace matches literally, not as a
        // regex.
        if (!TextUtils.isEmpty(text) && text.contains(TextDecoder.decode(new byte[]{}, 49))) {
            text = text.replace(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 70));
        }
        // Text without the line marker becomes a single plain TextView; otherwise the multiline
        // path splits it.
        if (!text.contains(StringDecoder.decode(new byte[]{}, 72))) {
            addSingleLine(text, textLayout);
        } else {
            addMultilineText(text, textLayout);
        }
    }

    /**
     * 将新的行添加到文本布局中
     *
     * @param text       所加的文本
     * @param textLayout 所在的布局
     */
    private static void addTextLine(String text, View textLayout) {
        // Containers that are not a LinearLayout are skipped silently, so nothing is added to
        // them.
        if (textLayout instanceof LinearLayout) {
            LinearLayout textLayout1 = (LinearLayout) textLayout;
            TextView textView2 = createStyledTextView(textLayout1.getContext());
            textView2.setText(text);
            textLayout1.addView(textView2);
        }
    }

    /**
     * 添加多行文本
     *
     * @param text       所加的文本
     * @param textLayout 所在的布局
     */
    public static void addMultilineText(String text, View textLayout) {
        if (textLayout == null) return;
        // The same literal replacement step as in appendText, with its own marker and sequences,
        // because this method is public and can be called directly.
        if (!TextUtils.isEmpty(text) && text.contains(StringDecoder.decode(new byte[]{}, 135))) {
            text = text.replace(TextDecoder.decode(new byte[]{}, 200), TextDecoder.decode(new byte[]{}, 228));
        }
        String[] lines;
        String tag, message;
        if (text.contains(StringDecoder.decode(new byte[]{}, 104))) {
            // String.split takes a regular expression and drops trailing empty strings, so text
            // made only of separator matches gives an empty array.
            lines = text.split(StringDecoder.decode(new byte[]{}, 160));
            // An empty split result falls through to the logging and adds the whole text as one
            // line.
            if (lines == null || lines.length <= 0) {
                tag = StringDecoder.decode(new byte[]{}, 131);
                message = StringDecoder.decode(new byte[]{}, 105);
            } else {
                // Each piece becomes its own JustifiedTextView, appended in order, and the method
                // returns without logging.
                for (int i = 0; i < lines.length; i++) {
                    addTextLine(lines[i], textLayout);
                }
                return;


            }


        } else {
            tag = StringDecoder.decode(new byte[]{}, 218);
            message = StringDecoder.decode(new byte[]{}, 124);
        }
        // The fallback cases log a debug message with a stack trace, then add the unsplit text.
        Logger2.debugWithStack(tag, message);
        addTextLine(text, textLayout);
    }


    /**
     * Plain TextView counterpart of addTextLine, used when appendText finds no line marker.
     */
    private static void addSingleLine(String text, View textLayout) {
        if (textLayout instanceof LinearLayout) {
            LinearLayout textLayout1 = (LinearLayout) textLayout;
            TextView textView2 = createTextView(textLayout1.getContext());
            textView2.setText(text);
            textLayout1.addView(textView2);
        }
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }
}
