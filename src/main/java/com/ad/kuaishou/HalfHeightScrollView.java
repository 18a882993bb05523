/*
 * A ScrollView whose height is capped at half the display height, so its content scrolls once it
 * grows taller than that. The cap is applied on every measure pass. If the context is not an
 * Activity, the cast fails, the exception is swallowed, and the parent's spec is used unchanged.
 */
package com.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

public class HalfHeightScrollView extends ScrollView {
    /**
     * Kept so onMeasure can cast it to Activity and reach the window manager.
     */
    private Context context;

    public HalfHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public HalfHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Activity activity = (Activity) this.context;
            Display d = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            // Integer.MIN_VALUE has the bit pattern of MeasureSpec.AT_MOST, so on a 1920-pixel
            // display the view may be at most 960 pixels tall; the parent's height spec is
            // replaced entirely.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(dm.heightPixels / 2, Integer.MIN_VALUE);
        } catch (Exception e) {
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
