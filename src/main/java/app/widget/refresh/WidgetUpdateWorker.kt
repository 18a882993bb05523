/*
 * Refreshes this app's home-screen widgets as background work. startWork hands back a future and
 * resolves it later from a coroutine; update fetches the latest data off the main thread. It then
 * switches to the main thread to refresh WidgetUpdater's item cache and push new views to each
 * widget instance. The future ends as success, which also queues another refresh, or as retry,
 * depending on updateAllWidgets' result.
 */
package app.widget.refresh

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.catalog.loader.DataRepository
import app.log.LogFacade
import app.strings.codec.runtime.support.StringCodec
import com.chi.lp.StringDecoder
import com.zallazo.widget.WidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WidgetUpdateWorker(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        LogFacade.warnLegacy(
            StringCodec.decode(byteArrayOf(), 43),
            StringCodec.decode(byteArrayOf(), 1)
        )
        val appContext = applicationContext
        // The future is left open here; update completes it later, so the work stays running until
        // then.
        GlobalScope.launch(Dispatchers.Default) {
            update(appContext, completer)
        }
    }

    private suspend fun update(
        appContext: Context,
        completer: CallbackToFutureAdapter.Completer<Result>
    ): Boolean {
        LogFacade.warnLegacy(
            StringDecoder.decode(byteArrayOf(), 201),
            StringDecoder.decode(byteArrayOf(), 45)
        )
        val repository = DataRepository.persistent.getInstance()
        val fetchResult = repository.fetchLatest()
        val newsSection = fetchResult.data
        val newsItems = newsSection?.items

        withContext(Dispatchers.Main) {
            // Old items are kept when the fetch brings none: with 5 cached items and null or empty
            // news, the update is skipped and widgets show the 5 old items.
            val hasCache = !WidgetUpdater.getHolder().items.isNullOrEmpty()
            if (!hasCache || !newsItems.isNullOrEmpty()) {
                WidgetUpdater.updateItems(newsItems)
            }

            val updateResult = updateAllWidgets(appContext)
            // Zero widgets still counts as success; only -1 leads to retry.
            if (updateResult >= 0) {
                completer.set(Result.success())
                // The next refresh is queued only on the success path.
                WidgetUpdater.enqueueRefreshWork(appContext, 2L)
            } else {
                completer.set(Result.retry())
            }
        }

        return false
    }

    /**
     * 为所有 Widget 实例启动异步更新
     * @return 已启动更新的 Widget 数量，0 表示没有 Widget，-1 表示失败
     */
    private fun updateAllWidgets(appContext: Context): Int {
        val manager = AppWidgetManager.getInstance(appContext)
        // A failed lookup is treated as having no widgets, so it yields 0, not failure.
        val widgetIds = try {
            manager.getAppWidgetIds(
                ComponentName(appContext, WidgetProvider::class.java)
            )
        } catch (e: Exception) {
            IntArray(0)
        }
        if (widgetIds.isEmpty()) {
            return 0  // 无 Widget，但不算失败
        }

        val updater = WidgetUpdater()
        return try {
            // Each widget is rebuilt in its own coroutine, and the count is returned before those
            // finish.
            widgetIds.forEach { widgetId ->
                GlobalScope.launch {
                    val views = updater.buildRemoteViews(appContext)
                    manager.updateAppWidget(widgetId, views)
                }
            }
            widgetIds.size  // 返回更新数量
        } catch (e: Exception) {
            -1  // 更新失败
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 78)
    }
}
