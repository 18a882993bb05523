/*
 * Keeps one shared holder of news items and status in a companion object and turns it into the
 * RemoteViews for a home-screen widget. Callers push data in through updateItems, setStatus and
 * setCurrentIndex. buildRemoteViews later reads that same holder on the IO dispatcher, picks two
 * different items at random, sets their text and downloads their images before it returns the
 * views. Refresh pacing rests on one timestamp in seconds, which isRefreshDue both checks and
 * advances; enqueueRefreshWork consults it before handing a WidgetUpdateWorker request to
 * WorkManager.
 */
package app.widget.refresh

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.text.codec.strings.StringCodec
import app.feed.cpu.bridge.ItemListHolder
import app.image.widget.lifecycle.NewsItem
import app.log.LogFacade
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import com.talvonix.odef.NavigationReceiver
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.withContext

/**
 * WidgetUpdater
 * 小部件更新器，负责小部件内容刷新和调度
 */
class WidgetUpdater {
    companion object {
        // 刷新间隔（秒）
        const val REFRESH_INTERVAL_SECONDS = 60L
        @JvmField
        val WORK_TAG: String = StringCodec.decode(byteArrayOf(), 240)
        
        // 汇总状态暂存
        private val stateRef = java.util.concurrent.atomic.AtomicReference(
            ItemListHolder()
        )
        /**
         * Epoch seconds of the last accepted refresh, where -1 means none yet; isRefreshDue
         * overwrites it each time it answers true.
         */
        private var lastRefreshTime = -1L
        private var scheduled = false

        fun getLastRefreshTimeValue(): Long = lastRefreshTime

        /**
         * Setting -1 here makes the next isRefreshDue call return true.
         */
        fun setLastRefreshTimeValue(value: Long) {
            lastRefreshTime = value
        }

        fun getHolder(): ItemListHolder {
            // stateRef starts out holding a holder, and this class only stores non-null values in
            // it. Every setter goes through here, so they all share one instance.
            return stateRef.get() ?: ItemListHolder().also { stateRef.set(it) }
        }

        fun setStatus(text: String?) {
            // A null status is stored as an empty string, so label never holds null from this
            // path.
            getHolder().label = text ?: ""
        }

        fun setCurrentIndex(index: Int) {
            getHolder().state = index
        }
        fun updateItems(items: List<NewsItem>?) {
            LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 2) + items?.size)
            // A null list logs its size as "null" and is passed on unchanged.
            getHolder().setItemsCapped(items)
        }

        // 判断是否应该刷新（基于上次刷新时间和指定间隔秒数）
        @JvmStatic
        fun isRefreshDue(minIntervalSeconds: Long): Boolean {
            // Whole seconds, so the difference compares directly with minIntervalSeconds.
            val now = System.currentTimeMillis() / 1000
            // The first call always answers true and starts the clock.
            if (lastRefreshTime == -1L) {
                lastRefreshTime = now
                return true
            }
            // The comparison is strict: with last = 100 and an interval of 10, now = 110 gives
            // false, while now = 111 gives true and stores 111. Because a true check advances the
            // clock, a second call in that same second answers false.
            return if (now - lastRefreshTime > minIntervalSeconds) {
                lastRefreshTime = now
                true
            } else {
                false
            }
        }

        // 入队一个短时延迟的刷新任务（WorkManager）
        @JvmStatic
        fun enqueueRefreshWork(context: Context, delaySeconds: Long) {
            val builder = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java)
            // A zero or negative delay leaves the request without an initial delay; retries back
            // off linearly from a 10-second base.
            val request = (if (delaySeconds > 0) builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS) else builder)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .addTag(StringCodec.decode(byteArrayOf(), 180))
                .build()
            // The request is always built but only enqueued when more than 10 seconds have passed
            // since the last accepted refresh.
            val shouldEnqueue = isRefreshDue(10)
            if (shouldEnqueue) {
                LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 170), StringCodec.decode(byteArrayOf(), 61))
                // REPLACE cancels any work already under this unique name, so repeated calls leave
                // at most one request queued.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        StringDecoder.decode(byteArrayOf(), 135),
                        ExistingWorkPolicy.REPLACE,
                        request
                    )
            } else {
                LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 18), StringDecoder.decode(byteArrayOf(), 54))
            }
        }
    }

    // 异步：根据URL加载Bitmap（IO线程），通过回调返回
    suspend fun loadBitmapAsync(urlStr: String, onSuccess: (Bitmap) -> Unit, onFailure: (Exception) -> Unit) {
        try {
            // If the connection is not HTTP, the cast throws. If decodeStream returns null, the
            // check for the non-null Bitmap type throws. Both reach onFailure.
            val b: Bitmap = withContext(kotlinx.coroutines.Dispatchers.IO) {
                val conn = URL(urlStr).openConnection()
                val http = conn as HttpURLConnection
                val input = http.inputStream
                input.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
            // The callbacks run in the caller's context after the IO block has finished.
            onSuccess(b)
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    // 均匀随机分布选择两个不同的索引（保持简单）
    fun pickTwoDistinctIndices(minInclusive: Int, maxInclusive: Int): Pair<Int, Int> {
        // The bounds are inclusive, hence the +1: a range of 0..4 calls nextInt(0, 5). The range
        // must hold at least two values for the retry loop to end.
        var first = Random.nextInt(minInclusive, maxInclusive + 1)
        var second: Int
        do {
            second = Random.nextInt(minInclusive, maxInclusive + 1)
        } while (second == first)
        return Pair(first, second)
    }

    // 构建小部件内容：仅从 Holder 读取数据与状态
    suspend fun buildRemoteViews(context: Context): RemoteViews {
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            val packageName = context.packageName
            // The whole body runs on IO, including the image downloads.
            val views = RemoteViews(packageName, R.layout.f4f)

            val holderState = getHolder()
            val items: List<NewsItem>? = holderState.items

            // 点击事件（R.id.yag）
            val pendingIntent = NavigationReceiver.dispatchAction(
                context,
                StringCodec.decode(byteArrayOf(), 42)
            )
            // The click action is attached even when there are no items.
            views.setOnClickPendingIntent(R.id.yag, pendingIntent)

            // 有条目：随机抽取两个位置进行填充；否则不显示任何条目

            if (items != null && items.isNotEmpty() && items.size >= 2) {
                // 打印条目数量与列表
                LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 149), StringCodec.decode(byteArrayOf(), 236) + items.size)
                LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 71), StringCodec.decode(byteArrayOf(), 186) + items)
                // With five items, both indices come from 0..4 and always differ, so the two slots
                // never show the same position.
                val (i1, i2) = pickTwoDistinctIndices(0, items.size - 1)
                val first = items[i1]
                val second = items[i2]

                // 第一个位置：绑定单一的 TextView 与 ImageView

                views.setTextViewText(R.id.gta, first.hotWord)
                val url1 = first.hotImage
                if (url1 != null) {
                    LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 21), StringCodec.decode(byteArrayOf(), 131) + url1)
                    // loadBitmapAsync suspends until the download ends, so the bitmap is set
                    // before the views are returned. The two downloads run one after the other. On
                    // failure the empty callback leaves the image the layout defines.
                    loadBitmapAsync(url1, { bmp ->
                        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 146))
                        views.setImageViewBitmap(R.id.rwn, bmp)
                    }, {})
                }

                // 第二个位置：绑定单一的 TextView 与 ImageView
                views.setTextViewText(R.id.jc2, second.hotWord)
                val url2 = second.hotImage
                if (url2 != null) {
                    LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 2) + url2)
                    loadBitmapAsync(url2, { bmp ->
                        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 77))
                        views.setImageViewBitmap(R.id.ux, bmp)
                    }, {})
                }
            }

            // 返回已设置的视图
            LogFacade.warnLegacy(StringCodec.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 42))
            // With fewer than two items, only the click action is set on the returned views.
            views
        }
    }

}
