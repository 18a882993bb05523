/*
 * Holds four text fields of an ad, each empty by default, and prints them in a fixed order.
 */
package app.ads.core.types

import app.security.text.codec.strings.ObfuscatedHelper
import com.chi.lp.StringDecoder

class AdMetadata {
    var title: String = ""
    var description: String = ""
    var imageUrl: String = ""
    var clickUrl: String = ""

    override fun toString(): String {
        // The order is title, description, image URL, then click URL, with a literal piece of text
        // before, between and after them.
        return StringDecoder.decode(byteArrayOf(), 206) +
            title + ObfuscatedHelper.decode(byteArrayOf(), 219) + description +
            ObfuscatedHelper.decode(byteArrayOf(), 213) + imageUrl +
            ObfuscatedHelper.decode(byteArrayOf(), 212) + clickUrl +
            ObfuscatedHelper.decode(byteArrayOf(), 59)
    }
}
