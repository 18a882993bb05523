/*
 * Keeps a primary and a secondary TimeSpan sample, each held in memory and persisted through
 * TimeSpanParser. It ties them to a server clock read through a lazily created HttpTimeSync. New
 * samples take their server time from currentServerTime, which is 0 until a stable fetcher sample
 * exists. A later successful syncWithServer backfills samples whose server time is still 0 or
 * below.
 */
package app.log.timing

import android.os.SystemClock
import app.strings.codec.ByteDecoder
import app.sync.worker.WorkScheduler
import com.chi.lp.StringDecoder

class TimeSyncCache private constructor() {
    
    private var primarySample: TimeSpan? = null
    private var secondarySample: TimeSpan? = null
    private val fetcherLazy: Lazy<HttpTimeSync> = lazy { HttpTimeSync() }
    
    private val fetcher: HttpTimeSync
        get() = fetcherLazy.value
    
    private fun storePrimarySample(sample: TimeSpan?) {
        if (sample == null) return
        // An existing sample is never replaced here, so the first stored sample is kept.
        if (primarySample != null) return
        primarySample = sample
        val loading = TimeSpanParser
        loading.save(ByteDecoder.decode(byteArrayOf(), 225), sample)
    }
    
    private fun storeSecondarySample(sample: TimeSpan?) {
        if (sample == null) return
        if (secondarySample != null) return
        secondarySample = sample
        val loading = TimeSpanParser
        loading.save(StringDecoder.decode(byteArrayOf(), 162), sample)
    }
    
    /**
     * startElapsed is 0 when the fetcher has no stable sample yet; syncWithServer fills such
     * samples in later.
     */
    fun newSample(): TimeSpan {
        val timeSpan = TimeSpan()
        val serverTime = currentServerTime()
        timeSpan.startElapsed = serverTime
        val wallTime = System.currentTimeMillis()
        timeSpan.wallStart = wallTime
        val now = SystemClock.elapsedRealtime()
        timeSpan.elapsedRealtime = now
        return timeSpan
    }
    
    companion object {
        @JvmField
        val TAG: String = ByteDecoder.decode(byteArrayOf(), 138)
        /**
         * Built on the first getInstance call; the default synchronized lazy gives concurrent
         * first callers the same instance.
         */
        private val instanceLazy: Lazy<TimeSyncCache> = lazy { TimeSyncCache() }
        
        @JvmStatic
        fun getInstance(): TimeSyncCache {
            val lazy = instanceLazy
            return lazy.value
        }
    }
    
    suspend fun syncWithServer(): Long {
        val syncResult = fetcher.syncTime()
        if (syncResult > 0) {
            // Backfill samples that were recorded before the server time was known
            val secondary = resolveSecondarySample()
            if (secondary != null) {
                val start = secondary.startElapsed
                // Only a sample whose server time is still unknown is rewritten; one already set
                // keeps its value.
                if (start <= 0L) {
                    val twoContextIndex = secondary.elapsedRealtime
                    val elapsed = SystemClock.elapsedRealtime() - twoContextIndex
                    // Subtracting the time since the sample was taken gives the server time at
                    // that moment: taken at elapsedRealtime 10000, now 25000, syncResult 900000
                    // gives 885000.
                    secondary.startElapsed = syncResult - elapsed
                    val loading = TimeSpanParser
                    loading.save(StringDecoder.decode(byteArrayOf(), 101), secondary)
                }
            }
            
            val primary = resolvePrimarySample()
            if (primary != null) {
                val start = primary.startElapsed
                if (start <= 0L) {
                    val twoContextIndex = primary.elapsedRealtime
                    val elapsed = SystemClock.elapsedRealtime() - twoContextIndex
                    primary.startElapsed = syncResult - elapsed
                    val loading = TimeSpanParser
                    loading.save(ByteDecoder.decode(byteArrayOf(), 217), primary)
                }
            }
        }
        return syncResult
    }
    
    fun ensureSecondarySample() {
        if (resolveSecondarySample() == null) {
            val sample = newSample()
            storeSecondarySample(sample)
        }
    }
    
    // Reloads the sample from the store when the cached one is missing or unstable
    fun resolvePrimarySample(): TimeSpan? {
        val current = primarySample
        if (current == null || !current.isClockStable) {
            val loading = TimeSpanParser
            var sample = loading.parse(StringDecoder.decode(byteArrayOf(), 53))
            // A stored sample that is not clock-stable is replaced by a fresh one and saved back;
            // if nothing is stored, the field becomes null.
            if (sample != null && !sample.isClockStable) {
                sample = newSample()
                loading.save(StringDecoder.decode(byteArrayOf(), 216), sample)
            }
            primarySample = sample
        }
        return primarySample
    }
    
    fun resolveSecondarySample(): TimeSpan? {
        val current = secondarySample
        if (current == null || !current.isClockStable) {
            val loading = TimeSpanParser
            var sample = loading.parse(StringDecoder.decode(byteArrayOf(), 210))
            // Same replacement rule as for the primary sample.
            if (sample != null && !sample.isClockStable) {
                sample = newSample()
                loading.save(StringDecoder.decode(byteArrayOf(), 178), sample)
            }
            secondarySample = sample
        }
        return secondarySample
    }
    
    fun getSecondaryValue(): Long {
        val sample = resolveSecondarySample()
        // 0 when no secondary sample can be resolved.
        return sample?.elapsed ?: 0L
    }
    
    fun ensurePrimarySample(): Boolean {
        if (resolvePrimarySample() == null) {
            val sample = newSample()
            storePrimarySample(sample)
        }
        // Scheduled on every call, whether or not a sample was created, and the method always
        // returns true.
        WorkScheduler.scheduleDeferred(0L)
        return true
    }
    
    // Server time extrapolated from the fetcher's last sample, or 0 if none is usable
    fun currentServerTime(): Long {
        val timeSpan = fetcher.getTimeSample()
        return if (timeSpan != null && timeSpan.isClockStable) {
            val now = SystemClock.elapsedRealtime()
            val baseline = timeSpan.elapsedRealtime
            // Advances the fetched server time by the elapsed realtime since it was taken:
            // startElapsed 900000, baseline 10000, now 25000 gives 915000.
            val serverTime = timeSpan.startElapsed + (now - baseline)
            serverTime
        } else {
            0L
        }
    }
    
    fun getPrimaryValue(): Long {
        val sample = resolvePrimarySample()
        // 0 when no primary sample can be resolved.
        return sample?.elapsed ?: 0L
    }
}
