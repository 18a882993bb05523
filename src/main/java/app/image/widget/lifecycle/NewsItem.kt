/*
 * Feed-entry model that Gson fills through the @SerializedName keys, such as "isClose" into close
 * and "isNeedDownload" into needDownload. It is Parcelable via @Parcelize and open for subclasses.
 * Because it has a no-argument constructor, the initializers run first, so a key missing from the
 * JSON keeps its default: 0.0, false, 0 or -1. The callback field carries view-state changes
 * outside of JSON.
 */
package app.image.widget.lifecycle

import android.os.Parcelable
import app.common.util.text.codec.TextDecoder
import app.common.function.Consumer2
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
open class NewsItem : Parcelable {
    @SerializedName("jumpUrl")
    var jumpUrl: String? = null

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @SerializedName("imgList")
    var imgList: List<String>? = null

    @SerializedName("brandName")
    var brandName: String? = null

    @SerializedName("hotWord")
    var hotWord: String? = null

    @SerializedName("hotScore")
    var hotScore: Double = 0.0

    /**
     * Gson reads the JSON key "isClose" into this field.
     */
    @SerializedName("isClose")
    var close = false

    @SerializedName("isNeedDownload")
    var needDownload = false

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("type")
    var type = 0

    @SerializedName("updateTime")
    var updateTime: String? = null

    @SerializedName("hotImage")
    var hotImage: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("newsTab")
    var newsTab: NewsLabel? = null

    @Transient
    var callback: Consumer2<ViewSetState>? = null

    @SerializedName("sdkType")
    var sdkType: String = TextDecoder.decode(byteArrayOf(), 96)

    /**
     * -1 stays in place when the JSON has no "hotId".
     */
    @SerializedName("hotId")
    var hotId = -1L

    /**
     * Null fields print as "null". The list prints through List.toString, for example [a, b]. The
     * string ends with ")".
     */
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 234).plus(type)
            .plus(StringDecoder.decode(byteArrayOf(), 162)).plus(title)
            .plus(TextDecoder.decode(byteArrayOf(), 197)).plus(desc)
            .plus(StringDecoder.decode(byteArrayOf(), 173)).plus(author)
            .plus(TextDecoder.decode(byteArrayOf(), 199)).plus(updateTime)
            .plus(StringDecoder.decode(byteArrayOf(), 43)).plus(imgList)
            .plus(TextDecoder.decode(byteArrayOf(), 83)).plus(jumpUrl).plus(
                ")"
            )
    }

    /**
     * The type codes are 0, 1, 3, 4 and 5. No constant has the value 2, so a type of 2 matches
     * none of them.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 3
        const val TYPE_AD = 4
        const val TYPE_LIVE = 5
    }
}
