package com.galritix.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import app.assets.archive.Logger2;
import sdk.text.codec.util.TextDecoder;

public class CircleCountDownView extends View {

    /**
     * 默认字体颜色
     */
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    /**
     * 默认字体大小
     */
    private static final float DEFAULT_TEXT_SIZE = 50f;
    /**
     * 背景色
     */
    private static final int DEFAULT_BACKGROUND_COLOR = 0x50555555;
    /**
     * 默认的进度颜色
     */
    private static final int DEFAULT_ARC_COLOR = 0xFF6ADBFE;
    /**
     * 默认的进度宽度
     */
    private static final float DEFAULT_STROKE_WIDTH = 5f;

    private String defaultText = "";

    private int backgroundColor;
    private float strokeWidth;
    private int arcColor;
    private float textSize;
    private int textColor;

    private String text;
    private float sweepAngle = 0;
    private long durationMillis = 5000;

    private static final String TAG = CircleCountDownView.class.getSimpleName();

    private Paint circlePaint;
    private TextPaint textPaint;
    private Paint arcPaint;
    private StaticLayout textLayout;
    public CountDownTimer timer = null;

    public interface CountDownListener {

        void onStart();

        void onFinish2();
    }

    private CountDownListener listener;

    public CircleCountDownView(Context context) {
        this(context, null);
    }

    public CircleCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.i_a,
                R.attr.r34,
                R.attr.dv7,
                R.attr.wq,
                R.attr.r6g,
                R.attr.vne
        });

        backgroundColor = ta.getColor(0, DEFAULT_BACKGROUND_COLOR);
        strokeWidth = ta.getDimension(2, DEFAULT_STROKE_WIDTH);

        arcColor = ta.getColor(1, DEFAULT_ARC_COLOR);
        text = ta.getString(3);
        if (text == null) {
            text = defaultText;
        }
        textSize = ta.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = ta.getColor(4, DEFAULT_TEXT_COLOR);

        ta.recycle();
        initPaints();
    }

    private void initPaints() {
        // 初始化背景圆
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(backgroundColor);
        circlePaint.setStyle(Paint.Style.FILL);
        // 初始化字体
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // 与TextLayout配合使用进行居中
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 外围进度条
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        int textLength = (int) textPaint.measureText(text);
        // 该类可以实现文本的自动换行
        textLayout = new StaticLayout(text, textPaint, textLength, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }


    @Override
    public void onDraw(Canvas canvas) {
        int height = getMeasuredHeight();//控件的高度。
        int width = getMeasuredWidth();//控件的宽度。
        int circle = Math.min(width, height);
        int centerX = width / 2;
        int centerY = height / 2;
        // 画背景圆
        canvas.drawCircle(centerX, centerY, circle / 2, circlePaint);
        // 画外围圆弧
        if (width > height) {
            canvas.drawArc(new RectF(centerX - circle / 2 + strokeWidth / 2, 0 + strokeWidth / 2,
                    centerX + circle / 2 - strokeWidth / 2, height - strokeWidth / 2), -90, sweepAngle, false, arcPaint);
        } else {
            canvas.drawArc(new RectF(0 + strokeWidth / 2, centerY - circle / 2 + strokeWidth / 2,
                    width - strokeWidth / 2, centerY - strokeWidth / 2 + circle / 2), -90, sweepAngle, false, arcPaint);
        }

        // 画字体

        canvas.drawText(text, centerX, centerY - textPaint.descent() + textPaint.getTextSize() / 2, textPaint);
        // 画字体 - 自动换行功能
        canvas.translate(centerX, centerY - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int size;
        int mode;

        size = MeasureSpec.getSize(widthSpec);
        mode = MeasureSpec.getMode(widthSpec);
        int measureWidth;
        if (mode == MeasureSpec.EXACTLY) {
            measureWidth = size;
        } else {
            measureWidth = textLayout.getWidth();
        }

        size = MeasureSpec.getSize(heightSpec);
        mode = MeasureSpec.getMode(heightSpec);
        int measureHeight;
        if (mode == MeasureSpec.EXACTLY) {
            measureHeight = size;
        } else {
            measureHeight = textLayout.getHeight();
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void setEndText(String endText) {
        text = endText;
        if (textPaint != null) {
            if (!TextUtils.isEmpty(text)) {
                if (endText.equals(TextDecoder.decode(new byte[]{}, 187))) {
                    textPaint.setTextSize(35f);
                }
            }
        }
        invalidate();
    }

    public void setTimeLength(long timeLength) {
        durationMillis = timeLength;
        text = String.valueOf(durationMillis / 1000);
        invalidate();
    }

    public void start(final long timeStart) {
        if (listener != null) {
            listener.onStart();
        }
        if (timer != null) {
            timer.cancel();
        }
        long remmain;
        if (timeStart > 0) {
            // 设置进度
            sweepAngle = (float) (durationMillis - timeStart) / durationMillis * 360;
            text = String.valueOf(timeStart / 1000);
            if (text.equals(StringDecoder.decode(new byte[]{}, 163)) && (timeStart / 50) > 0) {
                text = TextDecoder.decode(new byte[]{}, 39);
            }
            invalidate();
            remmain = timeStart;
        } else {
            sweepAngle = 0;
            remmain = 0;
        }
        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 107) + durationMillis
                + TextDecoder.decode(new byte[]{}, 151) + remmain);
        timer = new CountDownTimer(remmain > 0 ? remmain : durationMillis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                sweepAngle = (float) (durationMillis - millisUntilFinished) / durationMillis * 360;
                text = String.valueOf(millisUntilFinished / 1000);
                if (text.equals(TextDecoder.decode(new byte[]{}, 10)) && (millisUntilFinished / 50) > 0) {
                    text = TextDecoder.decode(new byte[]{}, 89);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                sweepAngle = 360;
                invalidate();
                if (CircleCountDownView.this.listener != null) {
                    CircleCountDownView.this.listener.onFinish2();
                }
            }
        }.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
