/*
 * Turns a numeric code, a caught throwable or a free-text reason into a one-entry androidx
 * ArrayMap of string key to string value. Keys and fixed values are produced at run time by the
 * two decoders. fromThrowable picks its entry from the throwable's runtime type.
 */
package app.config

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.strings.TextDecoder
import binding.ErrorCodeException
import com.chi.lp.StringDecoder
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import org.json.JSONException

/**
 * Builds small parameter maps from codes, errors and reasons.
 */
object AdCallbackWrapper {
    /**
     * These keys are exposed to Java as static fields, and each is decoded once, when the object
     * is first initialized.
     */
    @JvmField
    val firstKey: String = StringDecoder.decode(byteArrayOf(), 176)
    @JvmField
    val secondKey: String = TextDecoder.decode(byteArrayOf(), 249)
    @JvmField
    val thirdKey: String = StringDecoder.decode(byteArrayOf(), 230)
    @JvmField
    val fourthKey: String = TextDecoder.decode(byteArrayOf(), 7)

    /**
     * The code is stored as its decimal text, so 404 becomes the value "404".
     */
    @JvmStatic
    fun ofCode(code: Int): Map<String, String> {
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 6) to code.toString())
    }

    @JvmStatic
    fun fromThrowable(throwable: Throwable): Map<String, String> {
        // The branches are checked from the top and the first match wins. A throwable matching
        // several listed types gets the earlier entry. The else branch gives unlisted types a
        // fixed entry instead of failing.
        return when (throwable) {
            is ErrorCodeException -> {
                // The value carries the exception's own error code as text.
                arrayMapOf(TextDecoder.decode(byteArrayOf(), 13) to throwable.errorCode.toString())
            }
            is com.google.gson.JsonParseException -> {
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 157) to TextDecoder.decode(byteArrayOf(), 250))
            }
            is JSONException -> {
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 237) to TextDecoder.decode(byteArrayOf(), 210))
            }
            is ParseException -> {
                arrayMapOf(TextDecoder.decode(byteArrayOf(), 236) to TextDecoder.decode(byteArrayOf(), 195))
            }
            is java.net.ConnectException -> {
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 184) to StringDecoder.decode(byteArrayOf(), 164))
            }
            is UnknownHostException -> {
                arrayMapOf(TextDecoder.decode(byteArrayOf(), 33) to TextDecoder.decode(byteArrayOf(), 69))
            }
            is CodedStateException -> {
                // The value is a decoded prefix followed directly by the error code, so errorCode
                // 7 ends in "7".
                arrayMapOf(TextDecoder.decode(byteArrayOf(), 247) to "${TextDecoder.decode(byteArrayOf(), 56)}${throwable.errorCode}")
            }
            else -> {
                arrayMapOf(TextDecoder.decode(byteArrayOf(), 178) to TextDecoder.decode(byteArrayOf(), 198))
            }
        }
    }

    @JvmStatic
    fun fromString(reason: String): Map<String, String> {
        // The reason is stored unchanged as the value.
        return arrayMapOf(StringDecoder.decode(byteArrayOf(), 47) to reason)
    }

    private val fifthKey: String = StringDecoder.decode(byteArrayOf(), 7)
    private val sixthKey: String = TextDecoder.decode(byteArrayOf(), 203)
    private val seventhKey: String = TextDecoder.decode(byteArrayOf(), 151)
}
