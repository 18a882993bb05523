/*
 * Worker task run by TaskWorker after the delay computed in RefreshManager.shouldRunNow; it hands
 * control back to RefreshManager.refresh.
 */
package app.refresh.scheduler

import app.core.timing.BaseWorkTask
import app.log.LogFacade
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RefreshTask : BaseWorkTask() {
    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 119)

    override fun isReady(): Boolean {
        return false
    }

    /**
     * refresh is main-thread only, so it is launched on Dispatchers.Main, and true is returned
     * without waiting.
     */
    override suspend fun executeAsync(): Boolean {
        LogFacade.wtfRaw(TextDecoder.decode(byteArrayOf(), 153))
        GlobalScope.launch(Dispatchers.Main) {
            RefreshManager.refresh()
        }
        return true
    }

    override fun getDelayMillis(index: Int): Long {
        return 0
    }
}
