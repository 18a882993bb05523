/*
 * Holds what a cleanup card shows: an icon resource id, a title, a summary and the key it was
 * built from, with a toString that prints all four fields.
 */
package app.ui.cleanup

import app.common.util.text.codec.TextCipher
import com.chi.lp.StringDecoder

data class CardInfo(
    val iconRes: Int,
    val title: String,
    val summary: String,
    val key: String
) {
    override fun toString(): String {
        return (TextCipher.decode(byteArrayOf(), 130) +
                iconRes +
                StringDecoder.decode(byteArrayOf(), 160) +
                title +
                StringDecoder.decode(byteArrayOf(), 67) +
                summary +
                StringDecoder.decode(byteArrayOf(), 178) +
                key +
                ")")
    }
}
