/*
 * Holds one channel's id, its editable subtitle and name, and optional app-id and auth-code
 * records that Gson fills from the JSON keys "appid" and "code". Each nested record's toString
 * wraps its fields in text built by decode calls.
 */
package app.image.widget.lifecycle

import app.common.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

class NewsChannel(val channelId: String) {
    var item: AppIdHolder? = null

    var subtitle = ""

    var name: String = StringDecoder.decode(byteArrayOf(), 191)

    /**
     * Exact, case-sensitive String equality, so "News" does not match "news".
     */
    fun matchesChannelId(id: String) = channelId == id

    data class AuthCode(
        @SerializedName("appid") val appId: String?,
        @SerializedName("code") val code: String
    ) {
        /**
         * A null appId is appended as "null" because String.plus takes Any? and writes null that
         * way.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 216).plus(appId)
                .plus(TextDecoder.decode(byteArrayOf(), 187)).plus(code).plus(
                    StringDecoder.decode(byteArrayOf(), 116)
                )
        }
    }

    data class AppIdHolder(@SerializedName("appid") val appId: String?) {
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 224).plus(appId)
                .plus(TextDecoder.decode(byteArrayOf(), 120))
        }
    }

    /**
     * Stays null until a caller assigns it. The class itself never sets it.
     */
    var authCode: AuthCode? = null

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_LOADING = 1
        const val MODE_DONE = 2
        @JvmField
        val TAG_ONE = StringDecoder.decode(byteArrayOf(), 27)
        @JvmField
        val TAG_TWO = StringDecoder.decode(byteArrayOf(), 199)
        @JvmField
        val TAG_THREE = StringDecoder.decode(byteArrayOf(), 157)
    }
}
