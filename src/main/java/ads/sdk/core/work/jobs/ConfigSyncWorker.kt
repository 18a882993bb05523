package ads.sdk.core.work.jobs

import app.core.timing.BaseWorkTask
import app.session.manager.SessionManager

/** Background job: loads the session config and profile again. */
class ConfigSyncWorker : BaseWorkTask() {
    override val tag: String = ConfigSyncWorker::class.java.simpleName

    override suspend fun executeAsync(): Boolean {
        SessionManager.getInstance().refreshAccount(true)
        return true
    }

    override fun isReady(): Boolean = false
}
