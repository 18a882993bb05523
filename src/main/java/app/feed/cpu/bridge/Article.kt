/*
 * Holds one feed article as a Serializable record whose short JSON keys map through Gson onto
 * readable properties. tagList builds a list from the tags text, and toString joins all eight
 * fields with decoded label pieces.
 */
package app.feed.cpu.bridge

import app.util.text.codec.cipher.TextCipher
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Article : Serializable {
    @SerializedName("f")
    var id: String = ""

    @SerializedName("u")
    var url: String = ""

    @SerializedName("t")
    var title: String = ""

    @SerializedName("p")
    var pic: String = ""

    @SerializedName("i")
    var tags: String = ""

    @SerializedName("cmt_num")
    var commentCount: String = ""

    /**
     * Only display and category are typed nullable; their empty-string defaults hold only until
     * deserialization writes a value.
     */
    @SerializedName("display")
    var display: String? = ""

    @SerializedName("c")
    var category: String? = ""

    /** 将 tags 拆分为列表；tags 为空时返回空列表。 */
    val tagList: List<String>
        get() {
            // A new list is built on each read, so changing it leaves tags untouched.
            val list: MutableList<String> = ArrayList<String>()
            // An empty tags string returns the empty list without calling split.
            if (tags.isNotEmpty()) {
                for (s in tags.split(*arrayOf<String>())) {
                    list.add(s)
                }
            }
            return list
        }

    override fun toString(): String {
        // Most labels come from TextCipher.decode and one from StringDecoder.decode; a null
        // display or category prints as the text null.
        return TextCipher.decode(byteArrayOf(), 61) + id + TextCipher.decode(byteArrayOf(), 253) + url + TextCipher.decode(byteArrayOf(), 220) + title + TextCipher.decode(byteArrayOf(), 192) + pic + TextCipher.decode(byteArrayOf(), 191) + tags + TextCipher.decode(byteArrayOf(), 92) + commentCount + StringDecoder.decode(byteArrayOf(), 183) + display + TextCipher.decode(byteArrayOf(), 24) + category + ")"
    }
}
