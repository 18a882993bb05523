/*
 * Singleton logger whose tag is replaced by a string decoded at load time.
 */
package app.signature

import app.core.text.codec.TextDecoder
import app.image.logging.TaggedLogger

object SettingsHolder : TaggedLogger() {
    override var tag: String = TextDecoder.decode(byteArrayOf(), 148)
}
