/*
 * Keeps a single shared in-memory list of ad reports and answers queries over it and over the
 * current session's media descriptors. Reports enter through enqueue only if their row type is in
 * the allowed list, and each accepted report also queues an AdTypeTask on TaskWorker. Every read
 * of the report list first prunes finished reports through removeFinished. Descriptor lookups read
 * the session from SessionInfo.Holder and fail soft with null when no session exists. Setters
 * return the manager so calls can be chained.
 */
package analytics.tracking

import androidx.lifecycle.MutableLiveData
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.Slot as AdReport
import app.cache.session.lifecycle.MediaDescriptor
import app.ads.task.AdTypeTask
import app.core.timing.TaskWorker
import app.util.text.codec.strings.TextDecoder
import com.chi.lp.StringDecoder

/**
 * The private constructor means every caller goes through the companion instance and shares one
 * list and one set of settings.
 */
class TaskManager private constructor() {
    private var enabled = false
    private var verbose = false
    private var timeout = 15000L
    /**
     * An empty list makes enqueue reject every report.
     */
    private val allowedTypes = mutableListOf<String>()
    private val items = ArrayList<AdReport>()
    private val messages = MutableLiveData<String>()

    // Drops every report whose flag supplier yields true.
    private fun removeFinished() {
        // An explicit iterator lets it.remove() drop entries during the loop without a
        // ConcurrentModificationException.
        val it = items.iterator()
        while (it.hasNext()) {
            val element = it.next()
            // Comparing with true keeps reports whose flag or flag result is null.
            if (element.getFlag()?.apply() == true) {
                AdValueStore.logDebug(
                    TextDecoder.decode(byteArrayOf(), 0x72),
                    StringDecoder.decode(byteArrayOf(), 0xB6) + element.getIndex() + StringDecoder.decode(byteArrayOf(), 0xAC) + element.getPosition()
                )
                it.remove()
            }
        }
    }

    fun setAllowedTypes(list: MutableList<String>): TaskManager {
        // The entries are copied, so later changes to the caller's list have no effect here.
        allowedTypes.clear()
        allowedTypes.addAll(list)
        return this
    }

    fun hasTasks(): Boolean {
        val scheduled = getUniqueTasks()
        return !(scheduled == null || scheduled.isEmpty())
    }

    fun getUniqueTasks(): List<MediaDescriptor>? {
        val holder = SessionInfo.Holder.instance.session
        if (holder == null) {
            AdValueStore.logError(StringDecoder.decode(byteArrayOf(), 0xFA), TextDecoder.decode(byteArrayOf(), 0x47))
            return null
        }
        // Descriptors are keyed by location and the first one per location wins: locations x, x, y
        // give two entries, the first x and the y.
        val map = HashMap<String, MediaDescriptor>()
        for (item in holder.getTasks()) {
            val src = item.location
            if (isEligibleKey(src) && !map.containsKey(src)) {
                map[src] = item
            }
        }
        // The result follows HashMap iteration order, not session order.
        return map.values.toList()
    }

    fun getAllowedTypes(): MutableList<String> {
        return allowedTypes
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun enqueue(item: AdReport): Boolean {
        AdValueStore.logDebug(TextDecoder.decode(byteArrayOf(), 0x05), StringDecoder.decode(byteArrayOf(), 0x17) + item)
        val tag = item.getRow().type
        return if (!allowedTypes.contains(tag)) {
            AdValueStore.logDebug(StringDecoder.decode(byteArrayOf(), 0x83), StringDecoder.decode(byteArrayOf(), 0xB2) + tag + "]")
            false
        } else {
            items.add(item)
            // One worker job is queued for each accepted report.
            TaskWorker.enqueue(AdTypeTask::class.java)
            true
        }
    }

    fun setVerbose(verbose: Boolean): TaskManager {
        this.verbose = verbose
        return this
    }

    fun findHighestPriority(vararg types: String): AdReport? {
        removeFinished()
        val src = if (types.isEmpty()) items else items.filter { x -> types.contains(x.getRow().type) }
        if (src.isEmpty()) {
            return null
        }
        var first = src.first()
        for (rest in src.drop(1)) {
            // The strict comparison keeps the earliest of equal maxima: positions 3, 5, 5 return
            // the first 5.
            if (first.getPosition() < rest.getPosition()) {
                first = rest
            }
        }
        return first
    }

    fun findByType(name: String): MediaDescriptor? {
        return getUniqueTasks()?.firstOrNull { it.type == name }
    }

    fun getTimeout(): Long {
        return timeout
    }

    fun removeById(index: Int): Boolean {
        AdValueStore.logDebug(TextDecoder.decode(byteArrayOf(), 0x31), TextDecoder.decode(byteArrayOf(), 0x03) + index)
        // Only the first report with this index is removed, and true is returned even when none
        // matched.
        val match = items.firstOrNull { it.getIndex() == index }
        if (match != null) {
            items.remove(match)
        }
        return true
    }

    fun getMessages(): MutableLiveData<String> {
        return messages
    }

    fun isVerbose(): Boolean {
        return verbose
    }

    fun findAllByType(name: String): List<AdReport> {
        removeFinished()
        // filter returns a new list, so the result is a snapshot.
        return items.filter { it.getRow().type == name }
    }

    fun isEligibleKey(s: String): Boolean {
        return s.endsWith(StringDecoder.decode(byteArrayOf(), 0xDA))
    }

    /**
     * The backing list itself is returned, so caller edits change the manager's state.
     */
    fun getItems(): MutableList<AdReport> {
        removeFinished()
        return items
    }

    fun setTimeout(timeout: Long): TaskManager {
        this.timeout = timeout
        return this
    }

    fun setEnabled(enabled: Boolean): TaskManager {
        this.enabled = enabled
        return this
    }

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 0xC4)

        /**
         * The JVM name keeps the generated getter from clashing with getInstance, and lazy builds
         * the instance once, under synchronization.
         */
        @get:JvmName("lazyInstance")
        val instance by lazy { TaskManager() }

        @JvmStatic
        fun getInstance(): TaskManager {
            return instance
        }
    }
}
