/*
 * A data class keyed by key, with optional start and end ad views and an attachable callback.
 */
package app.feed.cpu.bridge

import app.ads.core.listener.AdCallback
import app.ads.core.view.AdViewBase
import app.util.text.codec.cipher.TextCipher
import com.chi.lp.StringDecoder

/** 区段标记：键、起止两个视图，以及可选的回调。 */
data class Span(
    val key: String,
    val start: AdViewBase? = null,
    val end: AdViewBase? = null
) {
    /**
     * Declared outside the constructor, so generated equals, hashCode and copy ignore marker.
     */
    var marker: AdCallback? = null

    override fun toString(): String {
        // Replaces the generated toString and leaves marker out.
        return StringDecoder.decode(byteArrayOf(), 187) + key + TextCipher.decode(byteArrayOf(), 111) + start + TextCipher.decode(byteArrayOf(), 46) + end + StringDecoder.decode(byteArrayOf(), 65)
    }
}
