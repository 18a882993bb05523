/*
 * Fetches the latest data from DataRepository, hands the section's items to WidgetProvider, then
 * on the main thread rebuilds every placed widget and tells each to reload its collection data.
 * The delay before the next run comes from RefreshTimerConfig.
 */
package app.job.scheduler

import app.catalog.loader.DataRepository
import app.core.timing.BaseWorkTask
import app.feed.cpu.bridge.Section
import app.image.logging.Logger2
import app.timer.RefreshTimerConfig
import app.util.TextDecoder
import app.widget.WidgetUpdater
import com.chi.lp.StringDecoder
import com.cachewidget.WidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.feed.store.TokenStore

class WidgetUpdateWorker : BaseWorkTask() {
    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 243)

    override suspend fun executeAsync(): Boolean {
        Logger2.TaggedLogger.logInfo(TokenStore, StringDecoder.decode(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 7))
        
        val repo = DataRepository.getInstance()
        var result = repo.fetchLatest()
        
        // data may be null, and the safe call then passes null items on to WidgetProvider.
        val section: Section? = result.data
        
        WidgetProvider.updateItems(section?.items)
        
        // Views are rebuilt first and collection data reloaded second, both on the main thread.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
            WidgetUpdater.notifyDataChanged()
        }
        
        // True whenever nothing is thrown here, because WidgetUpdater's own false results are
        // ignored.
        return true
    }

    /**
     * attempt is ignored, so each run waits the same interval, 600000 ms by default.
     */
    override fun getDelayMillis(attempt: Int): Long {
        return RefreshTimerConfig.instance.intervalMillis
    }

    
    companion object {
        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 163)
    }
}
