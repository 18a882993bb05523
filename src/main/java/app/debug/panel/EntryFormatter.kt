package app.debug.panel

import app.ad.settings.RemoteConfig
import app.common.text.TextDecoder
import com.chi.lp.StringDecoder

object EntryFormatter : (RemoteConfig.ConfigItem) -> CharSequence {
    override fun invoke(p1: RemoteConfig.ConfigItem): CharSequence {
        return if (p1.items.isNullOrEmpty()) {
            "${p1.section}:${p1.name}${TextDecoder.decode(byteArrayOf(), 109)}${p1.value}]"
        } else {
            "${p1.section}:${p1.name}${StringDecoder.decode(byteArrayOf(), 37)}${p1.value}${StringDecoder.decode(byteArrayOf(), 137)}${
                p1.items!!.joinToString(StringDecoder.decode(byteArrayOf(), 221)) { it }
            })"
        }
    }
}
