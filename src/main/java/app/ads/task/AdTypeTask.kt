/*
 * Background task that runs only while TaskManager is verbose and has items, waits the manager's
 * timeout before every attempt whatever the attempt number, and posts the row type of the
 * highest-priority task to the manager's messages. executeAsync returns true even when no task is
 * found.
 */
package app.ads.task

import analytics.tracking.TaskManager
import app.core.timing.BaseWorkTask
import com.chi.lp.StringDecoder

class AdTypeTask : BaseWorkTask() {

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 204)

    override suspend fun executeAsync(): Boolean {
        val t = TaskManager.instance.findHighestPriority()
        if (t != null) {
            TaskManager.instance.getMessages().postValue(t.getRow().type)
        }
        return true
    }

    override fun isReady(): Boolean {
        return TaskManager.instance.isVerbose() && !TaskManager.instance.getItems().isEmpty()
    }

    override fun getDelayMillis(attempt: Int): Long {
        return TaskManager.instance.getTimeout()
    }

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), 134)
    }
}
