/*
 * Adapts the ImageLoader interface onto a chained request builder obtained from
 * oOo0oooo_2.oOOOOoo. Methods that show an image in an ImageView go through loadInto, and methods
 * that deliver a Bitmap go through loadBitmapInto. Each passes a lambda that configures the new
 * builder before the request is started. Size is applied only when both dimensions are positive,
 * and every public method returns true whatever the outcome of the load, so Bitmap results reach
 * the caller only through the Consumer2 callback.
 */
package app.image.loader.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common.function.Consumer2
import app.common.function.Resource
import app.image.loader.ImageLoader
import com.chi.lp.ByteStrings
import com.jcx.SharpMag.R
import oOo0oooo.oo0OooOo.o0ooOOoo.o000OOoO_2
import oOo0oooo.oo0OooOo.o0ooOOoo.oOo0oooo_2
import oOo0oooo.oo0OooOo.o0ooOOoo.ooOOOOo0.ooOOOOo0.oOo0oooo.o0O
import oOo0oooo.oo0OooOo.o0ooOOoo.o00OoOoo.o000OOoO.oOooo0o_2
import oOo0oooo.oo0OooOo.o0ooOOoo.o00OoOoo.ooO0O.oo00ooo_2

class BitmapImageLoader : ImageLoader {

    /**
     * Differs from loadIntoViewCached only in its final builder call: ooOOO00o here, ooOO there.
     */
    override fun loadIntoView(
        view: ImageView,
        url: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, url) { request, _ ->
            setSizeAndFallbacks(request, width, height, placeholderResId, errorResId)
            request.ooOOO00o()
        }

        // The returned value never depends on how the load turns out.
        return true
    }

    override fun loadIntoViewCached(
        view: ImageView,
        url: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, url) { request, _ ->
            setSizeAndFallbacks(request, width, height, placeholderResId, errorResId)
            request.ooOO()
        }

        return true
    }

    /**
     * After the shared size and fallback setup, calls oOo0oooo and then passes the radius, wrapped
     * in o0O, to oo0OOooo.
     */
    override fun loadIntoViewSized(
        view: ImageView,
        url: Any,
        radius: Int,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(view, url) { request, _ ->
            setSizeAndFallbacks(request, width, height, placeholderResId, errorResId)
            request.oOo0oooo()
            request.oo0OOooo(o0O(radius))
        }

        return true
    }

    override fun downloadBitmap(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: Consumer2<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { request, _ ->
            if (width > 0 && height > 0) {
                request.o00oOO(width, height)
            }
            request.ooOO()
        }

        return true
    }

    override fun preloadBitmap(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: Consumer2<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { request, _ ->
            if (width > 0 && height > 0) {
                request.o00oOO(width, height)
            }
            request.ooOOO00o()
        }

        return true
    }

    /**
     * Configures the builder the same way as loadIntoViewSized, but the result is a Bitmap handed
     * to callback instead of being shown in an ImageView.
     */
    override fun loadBitmap(
        context: Context,
        url: Any,
        radius: Int,
        width: Int,
        height: Int,
        callback: Consumer2<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, url, callback) { request, _ ->
            if (width > 0 && height > 0) {
                request.o00oOO(width, height)
            }
            request.oOo0oooo()
            request.oo0OOooo(o0O(radius))
        }

        return true
    }

    /**
     * A resource id of 0 means none was given, and R.mipmap.nrk is used instead. For example,
     * placeholderResId 0 and errorResId 7 send nrk to o0OO0oOo and 7 to ooOo0OOo.
     */
    private fun setSizeAndFallbacks(

        request: o000OOoO_2<*>,
        width: Int,
        height: Int,
        placeholderResId: Int,
        errorResId: Int
    ) {
        if (width > 0 && height > 0) {
            request.o00oOO(width, height)
        }

        if (placeholderResId != 0) {
            request.o0OO0oOo(placeholderResId)
        } else {
            request.o0OO0oOo(R.mipmap.nrk)
        }

        if (errorResId != 0) {
            request.ooOo0OOo(errorResId)
        } else {
            request.o0OO0oOo(R.mipmap.nrk)
        }
    }

    private fun loadInto(
        view: ImageView,
        url: Any,
        transformer: (o000OOoO_2<Drawable>, o000OOoO_2<Drawable>) -> Unit
    ) {
        val builder: o000OOoO_2<Drawable> = oOo0oooo_2.oOOOOoo(view.context).ooOO0O0(url)
        // The transformer gets the same builder as both arguments. All of its calls finish before
        // O0O00O0 and the view binding below.
        transformer.invoke(builder, builder)
        builder.O0O00O0()
        builder.oOO00OO0(view)
    }

    private fun loadBitmapInto(
        context: Context,
        url: Any,
        callback: Consumer2<Resource<Bitmap>>,
        transformer: (o000OOoO_2<Bitmap>, o000OOoO_2<Bitmap>) -> Unit
    ) {
        // Calling oo0O0000 before ooOO0O0(url) ends the chain with a Bitmap-typed builder, unlike
        // the Drawable one in loadInto.
        val builder: o000OOoO_2<Bitmap> = oOo0oooo_2.oOOOOoo(context).oo0O0000().ooOO0O0(url)
        transformer.invoke(builder, builder)
        builder
            .o0O00O0(object : oOooo0o_2<Bitmap>() {
                override fun oOo0oooo(placeholder: Drawable?) {}

                // super runs first, so the base error handling completes before the callback
                // receives Resource.error.
                override fun oO0O0oO(errorDrawable: Drawable?) {
                    super.oO0O0oO(errorDrawable)
                    callback.accept(
                        Resource.error(
                            message = ByteStrings.decode(byteArrayOf(), 139)
                        )
                    )
                }

                // A delivered bitmap is passed on wrapped in Resource.loading, with the bitmap
                // itself as the data.
                override fun ooOO0o(
                    resource: Bitmap,
                    transition: oo00ooo_2<in Bitmap>?
                ) {
                    callback.accept(Resource.loading(resource))
                }
            })
    }
}
