/*
 * Holds a single shared map guarded by a read/write lock, and get removes each entry it returns.
 * Every put reschedules a ClearTask on a dedicated HandlerThread, so the map is cleared on that
 * thread.
 */
package app.storage.cache

import android.os.Handler
import android.os.HandlerThread
import com.chi.lp.ByteStrings
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

// Entries are handed out once and the whole map is dropped 8 seconds after the last put.
class MemoryCache {
    private val map = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    val thread: HandlerThread by lazy {
        HandlerThread(ByteStrings.decode(byteArrayOf(), 170)).apply { start() }
    }
    /**
     * Reading thread.looper here creates and starts the lazy thread when the cache is constructed.
     */
    private val handler = Handler(thread.looper)
    private val clearTask = ClearTask()

    fun put(key: Any, value: Any) {
        scheduleClear()
        lock.writeLock().withLock { map[key] = value }
    }

    fun remove(key: Any) {
        lock.writeLock().withLock { map.remove(key) }
    }

    fun get(key: Any): Any? {
        val value = lock.read { map[key] }
        // Only a found value is removed, so a missing key leaves the map unchanged.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun scheduleClear() {
        // Cancelling the pending task first pushes the clear back: puts at 0 s and 5 s clear the
        // map at 13 s.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000L)
    }

    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().withLock { map.clear() }
        }
    }

    companion object {
        private var instance: MemoryCache? = null

        @JvmStatic
        fun getInstance(): MemoryCache {
            if (instance == null) {
                instance = MemoryCache()
            }
            return instance!!
        }
    }
}
