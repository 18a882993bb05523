/*
 * Converts dp values to pixels using the application's font-scaled density.
 */
package app.binding.feature.core.util;

import app.core.FragmentUtils;

/**
 * 密度(屏幕)工具类
 */
public final class DensityUtil {

    public static final DensityUtil instance = new DensityUtil();

    /**
     * 按字体缩放密度将数值换算为像素
     */
    public final int dpToPx(float dpValue) {
        final float scale = FragmentUtils.getApplication().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds positive values to nearest. For example, 10 dp at a
        // scale of 2.0 gives 20.5, which becomes 20 pixels.
        return (int) (dpValue * scale + 0.5f);
    }
}
