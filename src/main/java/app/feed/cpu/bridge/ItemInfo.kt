/*
 * A Gson-mapped item record holding a name, a code read from the short key "c" and a status
 * string; isOk compares that status against one decoded constant.
 */
package app.feed.cpu.bridge

import app.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemInfo : Serializable {
    @SerializedName("name")
    val name: String? = ""

    @SerializedName("c")
    val code: String? = ""

    @SerializedName("status")
    val status: String? = ""

    /**
     * A null status, or any status that does not equal the decoded constant, gives false.
     */
    val isOk: Boolean
        get() = status == TextDecoder.decode(byteArrayOf(), 240)

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 66) + name + TextDecoder.decode(byteArrayOf(), 80) + code + TextDecoder.decode(byteArrayOf(), 112) + status + StringDecoder.decode(byteArrayOf(), 185)
    }
}
