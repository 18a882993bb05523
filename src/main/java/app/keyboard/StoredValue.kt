package app.keyboard

import app.image.logging.TaggedLogger
import com.chi.lp.StringDecoder

object StoredValue : TaggedLogger() {
    override var tag = StringDecoder.decode(byteArrayOf(), 87)

    /** The logger callers name for asset and web-page logs: this one. */
    val ASSETS: TaggedLogger get() = this
    val STORAGE_TYPE: TaggedLogger get() = this
}
