/*
 * Implements ImageLoader as a no-op. Each method writes one tag and message pair through
 * TagStore.log and returns false. None of them calls the callback, touches the ImageView or reads
 * any int argument. A caller learns of the refusal only from the false result and must not wait on
 * consumer2 being called.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.common.function.Consumer2
import app.common.function.Resource
import app.config.tag.TagStore
import app.image.logging.log
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder

internal class NullImageLoader : ImageLoader {
    override fun loadBitmap(ctx: Context, any: Any, i2: Int, i3: Int, i4: Int, consumer2: Consumer2<Resource<Bitmap?>?>): Boolean {
        // The tag and message are decoded from byte arrays again on every call and are not kept
        // afterwards.
        TagStore.log(StringDecoder.decode(byteArrayOf(), 196), TextDecoder.decode(byteArrayOf(), 162))
        return false
    }

    override fun preloadBitmap(ctx: Context, any: Any, i2: Int, i3: Int, consumer2: Consumer2<Resource<Bitmap?>?>): Boolean {
        TagStore.log(StringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 61))
        return false
    }

    override fun loadIntoView(view: ImageView, any: Any, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        TagStore.log(TextDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 48))
        return false
    }

    override fun loadIntoViewCached(view: ImageView, any: Any, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        TagStore.log(StringDecoder.decode(byteArrayOf(), 16), TextDecoder.decode(byteArrayOf(), 218))
        return false
    }

    override fun loadIntoViewSized(view: ImageView, any: Any, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int): Boolean {
        TagStore.log(TextDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 110))
        return false
    }

    override fun downloadBitmap(ctx: Context, any: Any, i2: Int, i3: Int, consumer2: Consumer2<Resource<Bitmap?>?>): Boolean {
        // Like loadBitmap and preloadBitmap, this drops consumer2, so no Resource is ever
        // delivered, not even a failed one.
        TagStore.log(StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 6))
        return false
    }

    companion object {
        /**
         * title is decoded once, when the companion object is initialized.
         */
        @JvmField
        val title = StringDecoder.decode(byteArrayOf(), 101)
    }
}
