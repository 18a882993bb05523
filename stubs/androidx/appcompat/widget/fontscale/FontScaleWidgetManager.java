// Stand-in for the font-scale library's text-size manager (androidx.appcompat.widget.fontscale, not served):
// keeps a text view's base size and shows it scaled by the display's font scale while the view is attached.
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FontScaleWidgetManager {
    private final TextView view;
    private float baseSizePx;
    private boolean attached;

    public FontScaleWidgetManager(TextView view, Context context, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
        this.baseSizePx = view.getTextSize() / context.getResources().getConfiguration().fontScale;
    }

    public void onAttachedToWindow() {
        attached = true;
        apply();
    }

    public void onDetachedFromWindow() {
        attached = false;
    }

    public void setBaseTextSize(float sizeSp) {
        setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setBaseTextSize(int unit, float size) {
        float px = TypedValue.applyDimension(unit, size, view.getResources().getDisplayMetrics());
        baseSizePx = unit == TypedValue.COMPLEX_UNIT_SP ? px / view.getResources().getConfiguration().fontScale : px;
        if (attached) apply();
    }

    private void apply() {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizePx * view.getResources().getConfiguration().fontScale);
    }
}
