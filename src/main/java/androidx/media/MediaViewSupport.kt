package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide

/** Builds the media view of a feed ad that brings none: its image, loaded from the ad's link. */
object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, url: String, mediaType: Int, owner: LifecycleOwner?): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (url.isNotEmpty()) Glide.with(context.applicationContext).load(url).into(view)
        return view
    }
}
