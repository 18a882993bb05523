/*
 * Loads the image at the stored url, waiting until layout so the loader can be given a target
 * size. setImageUrl stores a changed url, clears the requested flag and asks for a new layout. The
 * next onLayout then sends one load through DelegatingImageLoader, sized from the view's bounds.
 */
package app.ui.ratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.image.loader.DelegatingImageLoader
import app.keyboard.DisplayUnits
import app.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class UrlImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0,
) : AppCompatImageView(context, attributeSet, defAttrStyle) {

    /**
     * Cleared whenever the url changes; compareAndSet in onLayout makes sure each url is requested
     * at most once, however many layout passes follow.
     */
    private var requested: AtomicBoolean = AtomicBoolean(false)
    private var url: String = ""

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top

        // An empty url never triggers a load.
        if (url.isNotEmpty()) {
            if (requested.compareAndSet(false, true)) {
                // The fallback size is used only when both sides are non-positive; a zero width
                // with a positive height still takes the square branch.
                if (width <= 0 && height <= 0) {
                    // Size not known yet: fall back to 360x640 dp.
                    val four = DisplayUnits.dpToPx(360F)
                    val six = DisplayUnits.dpToPx(640F)
                    DelegatingImageLoader.instance.loadIntoView(this, url, 0, four, six)
                } else {
                    // Request a square using the larger side.
                    val cube = max(width, height)
                    DelegatingImageLoader.instance.loadIntoView(this, url, 0, cube, cube)
                }
            }
        }
    }

    /**
     * Sets the image url; a changed url is requested again on the next layout.
     */
    fun setImageUrl(url: String) {
        // Setting the same url again does nothing, so it causes no repeated load or extra layout.
        if (url != this.url) {
            this.url = url
            requested.set(false)
            requestLayout()
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 33)
    }
}
