/*
 * Clips a Glide image to a rounded rectangle where each corner has its own radius. The dp radii
 * are converted to pixels once, at construction, using the context's display density. transform
 * then paints the source through a bitmap shader onto a pooled bitmap of the same size, along a
 * rounded-rect path. equals, hashCode and the disk cache key let Glide tell instances apart, so
 * results rounded differently are kept apart in its caches.
 */
package app.binding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo
import java.security.MessageDigest

class RoundedCornersTransform(
    context: Context,
    topLeft: Float = 0f,
    bottomLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f
) : BitmapTransformation() {

    /**
     * Identity string: the value returned by o0ooOOoo.o0ooOOoo, followed by the dp values in
     * top-left, top-right, bottom-left, bottom-right order; its bytes become the disk cache key.
     */
    private val id = "${o0ooOOoo.o0ooOOoo(byteArrayOf(), 102)}$topLeft$topRight$bottomLeft$bottomRight"
    private val topLeftPx = dpToPx(context, topLeft).toFloat()
    private val topRightPx = dpToPx(context, topRight).toFloat()
    private val bottomLeftPx = dpToPx(context, bottomLeft).toFloat()
    private val bottomRightPx = dpToPx(context, bottomRight).toFloat()
    private val idBytes = id.toByteArray(Key.CHARSET)

    /**
     * Compares the four pixel radii, so two instances built from different dp values that round to
     * the same pixels are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RoundedCornersTransform) {
            return topLeftPx == other.topLeftPx && topRightPx == other.topRightPx &&
                   bottomLeftPx == other.bottomLeftPx && bottomRightPx == other.bottomRightPx
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode() + topLeftPx.hashCode() + topRightPx.hashCode() +
               bottomLeftPx.hashCode() + bottomRightPx.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The output keeps the source's width and height, and outWidth and outHeight are ignored;
        // alpha is turned on so the corners cut away by the path stay transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            // The path never goes past the bitmap's bounds, so with CLAMP each source pixel lands
            // on the same position in the output.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // Radius pairs in clockwise order, starting at the top-left corner
        val cornerRadii = floatArrayOf(
            topLeftPx, topLeftPx,
            topRightPx, topRightPx,
            bottomRightPx, bottomRightPx,
            bottomLeftPx, bottomLeftPx
        )

        val path = Path().apply {
            addRoundRect(rect, cornerRadii, Path.Direction.CW)
        }

        canvas.drawPath(path, paint)
        return result
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3 dp at density
     * 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
