/*
 * Immutable Parcelable tab label whose text and channel come from Gson, with a readable toString.
 */
package app.image.widget.lifecycle

import android.os.Parcelable
import app.common.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsLabel(
    @SerializedName("text")
    val text: String,
    @SerializedName("channel")
    val channel: String
) : Parcelable {
    /**
     * Joins the text and channel between decoded separators, so both values appear in order.
     */
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 116)
            .plus(text)
            .plus(StringDecoder.decode(byteArrayOf(), 83))
            .plus(channel)
            .plus(TextDecoder.decode(byteArrayOf(), 23))
    }
}
