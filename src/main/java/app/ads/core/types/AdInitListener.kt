/*
 * Holds an ad's display content in a data class: its constructor fields drive equality, hashing
 * and copy, while mutable body properties and a lazily created extras map carry further state
 * outside them. toString joins each constructor field after a label produced by a decoder call.
 */
package app.ads.core.types

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.common.codec.ByteStringDecoder
import app.common.function.BiConsumer2
import com.chi.lp.StringDecoder

data class AdInitListener(
    val type: String,
    val title: String,
    val subtitle: String,
    val view: View,
    val count: Int,
    val items: List<String>?,
    val caption: String,
    val buttonText: String,
    val image: Bitmap?,
) {
    // Created on the first putExtra call
    private var extras: MutableMap<String, Any>? = null
    /**
     * Storing under an existing key replaces the earlier value; the map is allocated only on the
     * first call, so an instance with no extras holds no map.
     */
    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = HashMap()
        }
        extras!![key] = value
    }

    /**
     * Returns null both when nothing has been stored yet and when the key is absent.
     */
    fun getExtra(key: String): Any? {
        return if (extras == null) null else extras!![key]
    }

    /**
     * These properties are declared in the body, so equals, hashCode, toString and copy ignore
     * them; a copy starts with default values and no extras.
     */
    var flags: Int = 0
    var position: Int = 0

    var note: String = ""

    var viewProvider: BiConsumer2<ViewGroup, List<View>>? = null
    var clickListener: View.OnClickListener? = null

    // Field labels are stored encoded
    override fun toString(): String {
        // The labels are decoded again on every call, and extras and body properties are not
        // printed.
        return StringDecoder.decode(ByteArray(0), 153) + type +
            StringDecoder.decode(ByteArray(0), 132) + title +
            StringDecoder.decode(ByteArray(0), 206) + subtitle +
            ByteStringDecoder.decode(ByteArray(0), 196) + view +
            StringDecoder.decode(ByteArray(0), 149) + count +
            StringDecoder.decode(ByteArray(0), 37) + items +
            ByteStringDecoder.decode(ByteArray(0), 85) + caption +
            StringDecoder.decode(ByteArray(0), 182) + buttonText +
            StringDecoder.decode(ByteArray(0), 29) +
            image + StringDecoder.decode(ByteArray(0), 152)
    }

    companion object {
        const val TYPE_1: Int = 1
        const val TYPE_2: Int = 2
        const val TYPE_3: Int = 3
        const val TYPE_4: Int = 4

        /**
         * Each key is decoded once, when the companion object is initialized, and is exposed to
         * Java callers as a static field.
         */
        @JvmField
        val KEY_A = StringDecoder.decode(ByteArray(0), 232)
        @JvmField
        val KEY_B = StringDecoder.decode(ByteArray(0), 194)
        @JvmField
        val KEY_C = StringDecoder.decode(ByteArray(0), 23)
        @JvmField
        val KEY_D = StringDecoder.decode(ByteArray(0), 106)
        @JvmField
        val KEY_E = ByteStringDecoder.decode(ByteArray(0), 119)
        @JvmField
        val KEY_F = StringDecoder.decode(ByteArray(0), 46)
        @JvmField
        val KEY_G = ByteStringDecoder.decode(ByteArray(0), 197)
        @JvmField
        val KEY_H = StringDecoder.decode(ByteArray(0), 253)
        @JvmField
        val KEY_I = StringDecoder.decode(ByteArray(0), 97)
    }
}
