/*
 * Forwards every EventTracker call to the Reporter that LazyHolder supplies through create,
 * reached through getOrCreate. Callers share one proxy from getInstance, which builds it on first
 * use. No proxy method does anything beyond delegating.
 */
package app.image.tracking

import app.core.info.LazyHolder
import app.text.codec.base.impl.TextDecoder

class ReporterProxy : LazyHolder<EventTracker>(), EventTracker {

    /**
     * Factory hook for LazyHolder, which builds a new Reporter on each call.
     */
    override fun create(): EventTracker = Reporter()

    override fun setLogLevel(level: Int) {
        getOrCreate().setLogLevel(level)
    }

    override fun sendWithParams(eventName: String, params: Map<String, String>) {
        getOrCreate().sendWithParams(eventName, params)
    }

    override fun setMaxCacheSize(maxSize: Int) {
        getOrCreate().setMaxCacheSize(maxSize)
    }

    override fun setUploadInterval(timeInSeconds: Int) {
        getOrCreate().setUploadInterval(timeInSeconds)
    }

    override fun send(eventName: String) {
        getOrCreate().send(eventName)
    }

    companion object {
        /**
         * The default lazy is synchronized, so threads racing on the first getInstance call get
         * the same proxy.
         */
        private val instanceLazy: Lazy<ReporterProxy> = lazy { ReporterProxy() }

        @JvmField
        val proxyTag: String = TextDecoder.decode(byteArrayOf(), 33)

        @JvmStatic
        fun getInstance(): ReporterProxy = instanceLazy.value
    }
}
