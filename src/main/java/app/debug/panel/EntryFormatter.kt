/*
 * Formats a RemoteConfig.ConfigItem as text: its k1, l1 and m1 values with decoded separators
 * between them, then its path list when that list has entries.
 */
package app.debug.panel

import app.ad.settings.RemoteConfig
import app.common.text.TextDecoder
import com.chi.lp.StringDecoder

object EntryFormatter : (RemoteConfig.ConfigItem) -> CharSequence {
    override fun invoke(p1: RemoteConfig.ConfigItem): CharSequence {
        // A null or empty path list ends the text with "]"; otherwise every path is joined with a
        // decoded separator and the text ends with ")".
        return if (p1.getPathList().isNullOrEmpty()) {
            "${p1.getK1()}:${p1.getL1()}${TextDecoder.decode(byteArrayOf(), 109)}${p1.getM1()}]"
        } else {
            "${p1.getK1()}:${p1.getL1()}${StringDecoder.decode(byteArrayOf(), 37)}${p1.getM1()}${StringDecoder.decode(byteArrayOf(), 137)}${
                p1.getPathList()!!.joinToString(StringDecoder.decode(byteArrayOf(), 221)) { it }
            })"
        }
    }
}
