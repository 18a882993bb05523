/*
 * Holds a shared logging tag through a single TaggedLogger object.
 */
package app.config.tag

import app.image.logging.TaggedLogger
import com.chi.lp.StringDecoder

object TagStore : TaggedLogger() {

    override var tag: String = StringDecoder.decode(byteArrayOf(), 28)
}
