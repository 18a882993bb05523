// Stand-in for the bundled ad SDK's image blur: the image scaled down by the radius and back up, filtered.
package com.kwad.sdk.core.imageloader.utils;

import android.graphics.Bitmap;

public final class BlurUtils {
    private BlurUtils() {
    }

    public static Bitmap stackBlur(Bitmap source, int radius, boolean canReuse) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / Math.max(1, radius)),
                Math.max(1, height / Math.max(1, radius)), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
