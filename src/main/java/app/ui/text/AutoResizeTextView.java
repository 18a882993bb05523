/*
 * Shrinks a TextView's font at draw time so its text fits the width recorded in the last measure
 * pass, keeping the size between a minimum and a maximum. The bounds and margin start as dp
 * defaults and can be overridden by three XML dimension attributes. onMeasure stores the usable
 * width, and onDraw measures the text with the view's Paint, scales the size in proportion, clamps
 * it and applies it before drawing.
 */
package app.ui.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.jcx.SharpMag.R;

import app.core.sdk.common.util.Logger2;
import app.toast.DensityUtils;
import app.strings.codec.impl.decoder.StringDecoder;

/**
 * 自动调整文本尺寸的TextView的实现类。
 */
@SuppressLint("AppCompatCustomView")
public class AutoResizeTextView extends TextView {
    /** 最小的文本尺寸 */
    private float minTextSize = 4f;

    /** 最大的文本尺寸 */
    private float maxTextSize = 10f;

    /** 文本留出的间隙 */
    private float margin = 6f;

    /** 文本可以输出的宽度 */
    private int availableWidth;

    public AutoResizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * 初始化AttributeSet、样式、默认值。
     *
     * @param context Android的上下文。
     * @param attrs AttributeSet对象。
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Defaults are converted from dp to pixels, replacing the raw field initializers;
        // attribute values read below override them.
        this.minTextSize = DensityUtils.dp2px(context, 8.0F);
        this.maxTextSize = DensityUtils.dp2px(context, 14.0F);
        this.margin = DensityUtils.dp2px(context, 6.0F);

        int[] attrsArray = new int[]{
                R.attr.b51,
                R.attr.skz,
                R.attr.duu,
        };
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
            // Index 2 is the third entry of attrsArray, 1 the second and 0 the first; getDimension
            // returns pixels and falls back to the dp default when an attribute is absent.
            this.minTextSize = ta.getDimension(2, this.minTextSize);
            this.maxTextSize = ta.getDimension(1, this.maxTextSize);
            this.margin = ta.getDimension(0, this.margin);
            ta.recycle();
        }
    }

    public float getmMargin() {
        return this.margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    /**
     * 计算给定字符串的像素的宽度。
     *
     * @param paint paint对象。
     * @param text  字符串。
     * @return 像素的宽度。
     */
    public int measureTextWidth(Paint paint, String text) {
        // Sums the ceiling of each character's advance, so the total can exceed the float width:
        // advances 3.2 and 4.1 give 4 + 5 = 9. Null or empty text gives 0.
        int textWidth = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);

            for (int i = 0; i < len; ++i) {
                textWidth += (int) Math.ceil(widths[i]);
            }
        }

        return textWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textSize = getTextSize();
        Paint paint = getPaint();
        String text = getText().toString();
        float textWidth = this.measureTextWidth(paint, text);
        // availableWidth is 0 until onMeasure has run, so any non-empty text counts as too wide
        // before the first measure and ends at minTextSize.
        if (textWidth > availableWidth) {
            // Assumes width grows linearly with size: text 300 px wide at size 30 with 200 px
            // available gives ratio 10 and new size 20.
            float ratio = textWidth / textSize;
            textSize = availableWidth / ratio;
        }

        // Clamping runs even when the text fits, so a larger current size is always cut to
        // maxTextSize, and text may overflow rather than go below minTextSize.
        if (textSize < this.minTextSize) {
            textSize = this.minTextSize;
        }
        if (textSize > this.maxTextSize) {
            textSize = this.maxTextSize;
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 49) + textSize);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 164) + this.maxTextSize);
        // Units are pixels because all bounds and widths here are pixels; the size is set before
        // super.onDraw so this frame draws with it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a spec size of 500 and a 6 px margin, the text may use 494 px.
        availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
    }

    public void setmMargin(float margin) {
        this.margin = margin;
    }

    public void setmMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setmMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
