package app.keyboard

import app.image.logging.TaggedLogger
import com.chi.lp.StringDecoder

object StoredValue : TaggedLogger() {
    private var tag = StringDecoder.decode(byteArrayOf(), 87)

    override fun setTag(tag: String) {
        this.tag = tag
    }

    override fun getTag(): String {
        return tag
    }
}
