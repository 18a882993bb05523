/*
 * Gson fills the fields by their serialized names. The companion builds responses by hand: create
 * for failures, with the error code as its default, and success with the success code and a
 * payload. The status checks compare code with the two constants, so a code that is neither, such
 * as 404, makes isError and isSuccess both false.
 */
package app.net.api.response

import app.util.text.codec.core.TextDecoder
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

// Wrapper for an API response: result code, message, status text, payload and the "mT" value.
data class ApiResponse<T>(

    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("data")
    var data: T? = null,

    @SerializedName("mT")
    var extra: String = ""
) {

    companion object {
        private val SUCCESS_CODE = 200
        private val ERROR_CODE = -1
        fun getErrorCode() = ERROR_CODE

        fun getSuccessCode() = SUCCESS_CODE

        /**
         * Leaves status and extra empty and data null.
         */
        fun <T> create(
            code: Int = getErrorCode(),
            message: String? = TextDecoder.decode(byteArrayOf(), 33)
        ): ApiResponse<T> =
            ApiResponse(code, message)

        fun <T> success(data: T?): ApiResponse<T> =
            ApiResponse(getSuccessCode(), TextDecoder.decode(byteArrayOf(), 19), "", data)
    }

    /**
     * The fields are set between pieces of decoded text, and a null data appears as the text null.
     */
    override fun toString(): String =
        StringBuilder().append(
            StringDecoder.decode(byteArrayOf(), 25)
    ).append(code).append(TextDecoder.decode(byteArrayOf(), 201)
    ).append(message).append(TextDecoder.decode(byteArrayOf(), 204)
    ).append(status).append(
        StringDecoder.decode(byteArrayOf(), 209)
    ).append(data?.toString()
    ).append(TextDecoder.decode(byteArrayOf(), 168)
    ).append(extra).append(TextDecoder.decode(byteArrayOf(), 37)
    ).toString()

    fun isError() = code == ERROR_CODE
    fun isSuccess() = code == SUCCESS_CODE
    fun hasExpectedStatus() = status == TextDecoder.decode(byteArrayOf(), 82)
}
