package app.ads.task

import analytics.tracking.TaskManager
import app.core.timing.BaseWorkTask
import com.chi.lp.StringDecoder

class AdTypeTask : BaseWorkTask() {

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 204)

    override suspend fun executeAsync(): Boolean {
        val t = TaskManager.instance.findFirst()
        if (t != null) {
            TaskManager.instance.getMessages().postValue(t.getRow().getType())
        }
        return true
    }

    override fun isReady(): Boolean {
        return TaskManager.instance.isVerbose && !TaskManager.instance.items.isEmpty()
    }

    override fun getDelayMillis(attempt: Int): Long {
        return TaskManager.instance.timeout
    }

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), 134)
    }
}
