/*
 * Refreshes the clock widget each time it runs and gives back a wait that lines the next run up
 * with the next whole minute. executeAsync logs first, then switches to Dispatchers.Main only for
 * the widget update, and returns true. getDelayMillis ignores attempt and depends only on the
 * current wall-clock second.
 */
package app.job.scheduler

import app.core.text.codec.TextDecoder
import app.core.timing.BaseWorkTask
import app.image.logging.TaggedLogger
import app.widget.WidgetUpdater
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.feed.store.TokenStore
import java.util.Calendar

/**
 * 小组件时钟 Ticker Worker
 *
 * executeAsync()  → 在主线程刷新 Widget UI
 * getDelayMillis() → 读取当前秒数 S，返回距下一分钟整点的毫秒差
 *                   delayMillis = 1000 * (60 - S)
 */
class ClockTickerWorker : BaseWorkTask() {

    override suspend fun executeAsync(): Boolean {
        TaggedLogger.log(
            TokenStore,
            TextDecoder.decode(byteArrayOf(), 185),
            TextDecoder.decode(byteArrayOf(), 121)
        )
        // 切到主线程刷新小组件
        withContext(Dispatchers.Main) {
            WidgetUpdater.instance.update()
        }
        // True is returned whatever happens. An exception from update propagates out of
        // withContext; it does not turn into false.
        return true
    }

    // 动态锚定延迟：读取调用瞬间的秒钟 S（限定在 0..59），返回到下一个 00 秒的毫秒数
    // 公式：delayMillis = 1000 * (60 - S)
    override fun getDelayMillis(attempt: Int): Long {
        val s = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        // For example, at second 45 the wait is 15 s (15000 ms), and at second 0 it is a full 60
        // s. The delay therefore always falls between 1000 and 60000 ms and is never zero.
        val delaySec = 60 - s
        TaggedLogger.log(
            TokenStore,
            TextDecoder.decode(byteArrayOf(), 182),
            StringDecoder.decode(byteArrayOf(), 105) + s + TextDecoder.decode(byteArrayOf(), 31) + delaySec
        )
        return delaySec * 1000L
    }

    override val tag: String get() = StringDecoder.decode(byteArrayOf(), 230)

    companion object {
        @JvmField
        val WORK_NAME: String = TextDecoder.decode(byteArrayOf(), 123)
    }
}
