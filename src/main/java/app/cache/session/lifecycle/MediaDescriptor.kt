/*
 * Immutable value of provider, type and location whose string form places those fields, in that
 * order, between decoded text fragments.
 */
package app.cache.session.lifecycle

import app.common.text.codec.internal.TextDecoder
import com.chi.lp.StringDecoder

data class MediaDescriptor(
    val provider: String,
    val type: String,
    val location: String
) {
    /**
     * Only toString is replaced here; equals, hashCode and copy stay the generated ones over the
     * three fields.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 175) +
                provider +
                StringDecoder.decode(byteArrayOf(), 57) +
                type +
                StringDecoder.decode(byteArrayOf(), 76) +
                location +
                TextDecoder.decode(byteArrayOf(), 128)
    }
}
