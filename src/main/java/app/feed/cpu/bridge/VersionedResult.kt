/*
 * A Gson-mapped, serializable wrapper that pairs a version string with a result of type T, read
 * from the "res" key and printed by toString.
 */
package app.feed.cpu.bridge

import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VersionedResult<T> : Serializable {
    @SerializedName("version")
    var version: String = ""

    @SerializedName("res")
    var result: T? = null

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 163) + version + StringDecoder.decode(byteArrayOf(), 28) + result + ")"
    }
}
