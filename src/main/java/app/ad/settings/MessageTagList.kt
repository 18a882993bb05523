/*
 * Extends MessageTagListBase. The constructor runs the base initialize() through setUp, flagged
 * keys come from a stored preference, and toString lists each key with its label and a state
 * marker.
 */
package app.ad.settings

import com.chi.lp.StringDecoder
import java.util.Locale
import app.codec.text.impl.core.TextDecoder
import app.config.core.source.local.store.ConfigSource
import app.config.PreferenceReader
import common.json.core.JsonHelper

class MessageTagList: MessageTagListBase() {
    init {
        setUp()
    }

    private fun setUp() {
        initialize()
    }

    // Stored value is a JSON list of strings; entries are returned lowercased.
    public override fun getFlaggedKeys(): List<String> {
        val string = PreferenceReader.getString(ConfigSource.settingsKey())
        // A missing or empty preference, or a parse that returns null, gives an empty list.
        // Lowercasing follows the default locale.
        return if (string.isNullOrEmpty()) listOf() else {
            JsonHelper.parseList(string, String::class.java)?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
        }
    }

    override fun toString(): String {
        // Entries are joined with joinToString's default comma separator, and a key without a
        // label is shown as the key itself.
        return getKeys().joinToString { "${getLabels()[it] ?: it}:${if (getState(it) != StringDecoder.decode(byteArrayOf(), 221)) TextDecoder.decode(byteArrayOf(), 203) else TextDecoder.decode(byteArrayOf(), 112)}" }
    }
}
