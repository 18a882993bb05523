/*
 * Routes each ImageLoader call through one shared DelegatingImageLoader to the delegate returned
 * by getOrCreate(), and adds square overloads that repeat one argument before forwarding. The
 * delegate factory, create(), yields a NullImageLoader, so the results come from that class.
 * Callers reach the shared object through instance.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.common.function.Consumer2
import app.common.function.Resource
import app.core.info.LazyHolder
import com.chi.lp.StringDecoder

internal class DelegatingImageLoader : LazyHolder<ImageLoader>(), ImageLoader {
    /**
     * This is the factory that LazyHolder consults. It builds a new NullImageLoader each time it
     * runs, so any reuse of the delegate is left to the holder.
     */
    override fun create(): ImageLoader {
        return NullImageLoader()
    }

    /**
     * Each override passes its arguments to getOrCreate() unchanged and returns the delegate's
     * Boolean as it is.
     */
    override fun loadBitmap(ctx: Context, any: Any, i2: Int, i3: Int, i4: Int, consumer2: Consumer2<Resource<Bitmap?>?>): Boolean {
        return getOrCreate().loadBitmap(ctx, any, i2, i3, i4, consumer2)
    }

    override fun preloadBitmap(ctx: Context, any: Any, i2: Int, i3: Int, consumer2: Consumer2<Resource<Bitmap?>?>): Boolean {
        return getOrCreate().preloadBitmap(ctx, any, i2, i3, consumer2)
    }

    override fun loadIntoView(view: ImageView, any: Any, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return getOrCreate().loadIntoView(view, any, i2, i3, i4, i5)
    }

    override fun loadIntoViewCached(view: ImageView, any: Any, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return getOrCreate().loadIntoViewCached(view, any, i2, i3, i4, i5)
    }

    override fun loadIntoViewSized(view: ImageView, any: Any, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int): Boolean {
        return getOrCreate().loadIntoViewSized(view, any, i2, i3, i4, i5, i6)
    }

    override fun downloadBitmap(ctx: Context, any: Any, i2: Int, i3: Int, consumer2: Consumer2<Resource<Bitmap?>?>): Boolean {
        return getOrCreate().downloadBitmap(ctx, any, i2, i3, consumer2)
    }

    // Passes one value for both placeholder arguments.
    fun loadIntoView(view: ImageView, any: Any, i2: Int = 0, i3: Int = 0, i4: Int = 0): Boolean {
        // For example, loadIntoView(v, a, 5, 7, 9) forwards as loadIntoView(v, a, 5, 5, 7, 9).
        // With only view and any given, all four ints are 0. Passing six ints selects the override
        // above instead.
        return loadIntoView(view, any, i2, i2, i3, i4)
    }

    // Passes one value for both placeholder arguments.
    fun loadIntoViewCachedSquare(view: ImageView, any: Any, i2: Int = 0, i3: Int = 0, i4: Int = 0): Boolean {
        return loadIntoViewCached(view, any, i2, i2, i3, i4)
    }

    // Passes one value for both placeholder arguments.
    fun loadIntoViewSizedSquare(view: ImageView, any: Any, i2: Int = 0, i3: Int = 0, i4: Int = 0, i5: Int = 0): Boolean {
        // Here the repeated value is i3. loadIntoViewSizedSquare(v, a, 1, 2, 3, 4) forwards as
        // loadIntoViewSized(v, a, 1, 2, 2, 3, 4).
        return loadIntoViewSized(view, any, i2, i3, i3, i4, i5)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 196)

        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance and later accesses reuse it. instance exposes that object to Java as a
         * static getter.
         */
        private val singleton by lazy { DelegatingImageLoader() }

        @JvmStatic
        val instance: DelegatingImageLoader
            get() = singleton
    }
}
