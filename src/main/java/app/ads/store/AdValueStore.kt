/*
 * Singleton logger whose tag is read from and written to the private value field, which starts
 * from a decoded constant and can be replaced at runtime.
 */
package app.ads.store

import app.image.logging.TaggedLogger
import app.text.codec.TextDecoder

object AdValueStore : TaggedLogger() {

    private var value = TextDecoder.decode(byteArrayOf(), 34)

    override var tag: String
        get() = value
        set(value) {
            this.value = value
        }
}
