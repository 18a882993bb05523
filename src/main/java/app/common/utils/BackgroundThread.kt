/*
 * Creates one HandlerThread on first request, starts it, and returns that same running thread on
 * every later call.
 */
package app.common.utils

import android.os.HandlerThread
import app.text.codec.crypto.cipher.StringDecoder

object BackgroundThread {

    private val handlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 45)).apply {
            start()
        }
    }

    fun getThread(): HandlerThread {
        return handlerThread
    }
}
