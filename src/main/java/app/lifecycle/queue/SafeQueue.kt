/*
 * Thin wrapper over a ConcurrentLinkedQueue that gives FIFO enqueue, poll and removal, all
 * callable from several threads at once.
 */
package app.lifecycle.queue

import com.chi.lp.StringDecoder
import java.util.concurrent.ConcurrentLinkedQueue

class SafeQueue<T> {

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 160)
    }

    private val items = ConcurrentLinkedQueue<T>()

    fun enqueue(item: T) {
        items.add(item)
    }

    /**
     * size() on ConcurrentLinkedQueue walks the whole queue, so hasItems() costs the same.
     */
    fun size(): Int = items.size

    fun contains(item: T): Boolean = items.contains(item)

    fun hasItems(): Boolean = items.size > 0

    fun offer(item: T) = enqueue(item)

    fun remove(item: T): Boolean = items.remove(item)

    fun poll(): T? = items.poll()
}
