package app.navigation.launch

import ads.sdk.core.SdkManager
import app.config.PreferenceReader
import app.common.text.codec.decode.StringDecoder

/**
 * FlagChecker
 *
 * Predicates over the SDK flag and the stored configuration state.
 */
object FlagChecker {

    /**
     * Returns the SDK manager's flag: set while its status monitor is not active.
     */
    fun isDisabled(): Boolean = !SdkManager.isMonitorActive()

    /**
     * Checks whether the stored value is empty or equals a fixed value.
     */
    fun isValueEmpty(): Boolean {
        val value = PreferenceReader.getString(
            com.chi.lp.StringDecoder.decode(
                byteArrayOf(),
                138
            )
        )
        val target = StringDecoder.decode(
            byteArrayOf(),
            167
        )
        return value.isEmpty() || value == target
    }

    /**
     * Returns true when no configuration exists or it is not active.
     */
    fun hasNoActiveFlag(): Boolean {
        val config = PreferenceReader.getConfig()
        return config == null || !config.isActive()
    }

    /**
     * Checks whether the stored value equals the expected value.
     */
    fun isValueMatching(): Boolean {
        return PreferenceReader.getString(
            com.chi.lp.StringDecoder.decode(
                byteArrayOf(),
                159
            )
        ) == StringDecoder.decode(
            byteArrayOf(),
            135
        )
    }

    /**
     * True when the SDK flag is set or no active configuration exists.
     */
    fun isDisabledOrBlocked(): Boolean = isDisabled() || hasNoActiveFlag()
}
