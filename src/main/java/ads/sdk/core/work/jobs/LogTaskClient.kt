package ads.sdk.core.work.jobs

import app.core.timing.BaseWorkTask
import app.promo.config.LogUploader

/** Background job, run once the network is up: starts the log uploader, which sends the queued logs. */
class LogTaskClient : BaseWorkTask() {
    override val tag: String = LogTaskClient::class.java.simpleName

    override suspend fun executeAsync(): Boolean {
        LogUploader.getInstance4()
        return true
    }

    override fun isReady(): Boolean = false
}
