package app.image

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide

/** Image request managers for a context or a view. */
object AdRequests {

    @JvmStatic
    fun create(context: Context): AdRequestManager = Glide.with(context)

    @JvmStatic
    fun createFor(view: View): AdRequestManager = Glide.with(view)
}
