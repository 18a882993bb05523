/*
 * Carries a status code with an optional message and payload; success sets code 0 with data, while
 * create defaults to code -1 and always leaves data null.
 */
package app.push.result

import app.util.text.StringCipher

data class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        fun <T> success(data: T): ApiResult<T> = ApiResult(
            code = CODE_SUCCESS,
            message = StringCipher.decode(byteArrayOf(), 107),
            data = data
        )

        fun <T> create(code: Int = CODE_ERROR, message: String? = null): ApiResult<T> = ApiResult(code = code,
            message = message,
            data = null
        )
    }
}
