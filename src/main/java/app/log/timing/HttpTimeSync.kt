/*
 * Gets a server clock reading by connecting to a randomly chosen host and reading the response's
 * Date header. It records that reading as a TimeSpan that pairs the server time with the device's
 * wall clock and elapsed-realtime counter. syncTime drives the fetch, and storeSample both caches
 * the sample and persists it through TimeSpanParser. getTimeSample returns the cached sample,
 * loading it from the store on first use.
 */
package app.log.timing

import android.os.SystemClock
import app.keyboard.StoredValue
import app.strings.codec.ByteDecoder
import com.chi.lp.StringDecoder
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

class HttpTimeSync {
    
    private val hosts = arrayListOf<String>()
    /**
     * Shared by getTimeSample and storeSample; once non-null it is returned without reading the
     * store again.
     */
    private var cachedSample: TimeSpan? = null
    
    companion object {
        @JvmField
        val APP_PREFS: String = StringDecoder.decode(byteArrayOf(), 145)
    }
    
    fun getTimeSample(): TimeSpan? {
        if (cachedSample == null) {
            val loading = TimeSpanParser
            cachedSample = loading.parse(ByteDecoder.decode(byteArrayOf(), 125))
        }
        return cachedSample
    }
    
    private fun pickHost(): String? {
        // Yields null when hosts is empty.
        return hosts.randomOrNull(Random.Default)
    }
    
    // Reads the server's clock from the Date header of a response
    private fun fetchDate(): Long {
        val host = pickHost()
        StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 169) + host)

        val url = URL(host)
        val connection = url.openConnection()

        if (connection is HttpURLConnection) {
            connection.requestMethod = StringDecoder.decode(byteArrayOf(), 122)
        }
        // Three-second timeouts bound how long syncTime blocks on an unresponsive host.
        connection.setReadTimeout(3000)
        connection.setConnectTimeout(3000)
        connection.connect()

        // Milliseconds since the epoch from the Date header, or 0 when the response has none.
        return connection.getDate()
    }
    
    private fun storeSample(sample: TimeSpan?) {
        if (sample == null) return
        this.cachedSample = sample
        val loading = TimeSpanParser
        loading.save(ByteDecoder.decode(byteArrayOf(), 1), sample)
    }
    
    suspend fun syncTime(): Long {
        var serverTime = 0L
        
        try {
            val date = fetchDate()
            serverTime = date
            
            val timeSpan = TimeSpan()
            timeSpan.startElapsed = date
            timeSpan.wallStart = System.currentTimeMillis()
            timeSpan.elapsedRealtime = SystemClock.elapsedRealtime()
            
            storeSample(timeSpan)
        } catch (e: Exception) {
            e.printStackTrace()
            serverTime = 0L
        }
        
        return serverTime
    }
}
