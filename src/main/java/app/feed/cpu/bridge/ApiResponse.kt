/*
 * A Gson-mapped, serializable response envelope that carries a numeric errno, an sid string and a
 * payload of type T, and prints all three from toString.
 */
package app.feed.cpu.bridge

import app.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiResponse<T> : Serializable {
    /**
     * This starts at -1 and keeps that value when the parsed JSON has no errno key.
     */
    @SerializedName("errno")
    var errno: Int = -1

    @SerializedName("sid")
    var sid: String = ""

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 119) + errno + StringDecoder.decode(byteArrayOf(), 93) + sid + StringDecoder.decode(byteArrayOf(), 21) + data + ")"
    }
}
