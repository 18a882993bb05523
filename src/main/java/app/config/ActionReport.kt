/*
 * Holds one action report that Gson maps to and from JSON under the short keys in each
 * SerializedName annotation. The string defaults come from StringCipher and StringDecoder decode
 * calls. The two check methods compare fields against decoded constants, and parseActionType turns
 * actionType into an Int.
 */
package app.config

import app.common.text.codec.strings.StringCipher
import com.chi.lp.StringDecoder
import com.google.gson.annotations.SerializedName

data class ActionReport(
    @SerializedName("atCtr")
    var attemptCounter: String? = null,
    @SerializedName("atTime")
    var attemptTime: Long = 0L,
    @SerializedName("reportCtr")
    var reportCounter: String? = StringCipher.decode(byteArrayOf(), 185),
    @SerializedName("actType")
    var actionType: String = StringDecoder.decode(byteArrayOf(), 124),
    @SerializedName("sfCtr")
    var sfCounter: String? = StringDecoder.decode(byteArrayOf(), 43),
    @SerializedName("scit")
    var scitCode: String? = StringCipher.decode(byteArrayOf(), 130)
) {
    fun isReportCounterDefault(): Boolean {
        // Compares by string content with ==, decoding the constant again on every call.
        return this.reportCounter == StringCipher.decode(byteArrayOf(), 156)
    }

    fun isAttemptCounterDefault(): Boolean {
        // Same content comparison for attemptCounter, decoded on every call.
        return this.attemptCounter == StringCipher.decode(byteArrayOf(), 130)
    }

    // Falls back to 0 when actionType is not a number.
    fun parseActionType(): Int {
        return try {
            // For example, "7" gives 7, while "abc" or an out-of-range value such as "3000000000"
            // throws and yields 0.
            Integer.parseInt(this.actionType)
        } catch (e: Exception) {
            0
        }
    }
}
