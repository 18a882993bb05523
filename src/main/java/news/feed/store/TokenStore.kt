/*
 * Singleton TaggedLogger whose tag is decoded once at object initialization.
 */
package news.feed.store

import app.image.logging.TaggedLogger
import com.chi.lp.StringDecoder

object TokenStore : TaggedLogger() {
    override var tag: String = StringDecoder.decode(byteArrayOf(), 229)
}
