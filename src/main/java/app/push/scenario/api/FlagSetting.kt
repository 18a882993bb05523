package app.push.scenario.api

import app.util.text.ObfuscatedHelper
import com.chi.lp.StringDecoder

/**
 * Scenario feature flag definition.
 */
class FlagSetting(
    val name: String,
    val isEnabled: Boolean,
    val value: String
) {
    override fun toString(): String {
        return ObfuscatedHelper.decode(byteArrayOf(), 46) + name +
            ObfuscatedHelper.decode(byteArrayOf(), 72) + isEnabled +
            StringDecoder.decode(byteArrayOf(), 1) + value +
            StringDecoder.decode(byteArrayOf(), 118)
    }
}
