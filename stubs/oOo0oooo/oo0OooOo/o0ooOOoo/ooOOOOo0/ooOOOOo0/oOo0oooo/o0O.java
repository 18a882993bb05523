// Stand-in for the image library's rounded-corner transformation as the first commit's shrunk copy names it:
// rounds the bitmap's corners by the given radius through the served Glide.
package oOo0oooo.oo0OooOo.o0ooOOoo.ooOOOOo0.ooOOOOo0.oOo0oooo;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class o0O extends BitmapTransformation {
    private final int radius;

    public o0O(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("o0O" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o0O && ((o0O) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * o0O.class.hashCode() + radius;
    }
}
