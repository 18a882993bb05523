/*
 * Implements EventTracker by turning each call into a text message and passing it, with a decoded
 * tag, to TokenStore.log. A message is a decoded prefix followed by the call's argument. None of
 * the five methods sends or stores an event itself; each one only logs.
 */
package app.image.tracking

import app.image.logging.log
import news.feed.store.TokenStore
import app.text.codec.base.impl.TextDecoder
import com.chi.lp.StringDecoder

class Reporter : EventTracker {

    override fun setLogLevel(level: Int) {
        // The Int is appended through string concatenation, so level 3 makes the message end in
        // "3".
        val message = TextDecoder.decode(byteArrayOf(), 228) + level
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 37), message)
    }

    override fun sendWithParams(eventName: String, params: Map<String, String>) {
        // The message is the prefix, then the event name, a second decoded piece, and then the
        // params map in its toString form, such as {a=1}.
        val message = StringDecoder.decode(byteArrayOf(), 30) + eventName + StringDecoder.decode(byteArrayOf(), 202) + params
        TokenStore.log(TextDecoder.decode(byteArrayOf(), 136), message)
    }

    override fun setMaxCacheSize(maxSize: Int) {
        // Same pattern as setLogLevel: the size is appended as decimal text.
        val message = TextDecoder.decode(byteArrayOf(), 245) + maxSize
        TokenStore.log(TextDecoder.decode(byteArrayOf(), 224), message)
    }

    override fun setUploadInterval(timeInSeconds: Int) {
        val message = TextDecoder.decode(byteArrayOf(), 18) + timeInSeconds
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 189), message)
    }

    override fun send(eventName: String) {
        val message = TextDecoder.decode(byteArrayOf(), 149) + eventName
        TokenStore.log(TextDecoder.decode(byteArrayOf(), 207), message)
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 11)
    }
}
