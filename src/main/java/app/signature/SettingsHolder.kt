package app.signature

import app.core.text.codec.TextDecoder
import app.image.logging.TaggedLogger

object SettingsHolder : TaggedLogger() {
    private var tag: String = TextDecoder.decode(byteArrayOf(), 148)

    override fun setTag(tag: String) {
        SettingsHolder.tag = tag
    }

    override fun getTag(): String {
        return tag
    }
}
