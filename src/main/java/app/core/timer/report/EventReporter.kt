/*
 * Sends analytics events through the ad SDK reporter as the widget lifecycle callbacks fire.
 * Register and resume do nothing, while the other callbacks each send fixed events. onCreate
 * records a start time and re-arms two AtomicBoolean flags, so setWidgetState and setWidgetEnabled
 * report at most once per create cycle. onDestroy reports how long the widget lived since that
 * start time. attachLogger builds a per-item event whose news-type value depends on the item type
 * and its image count.
 */
package app.core.timer.report

import android.content.Context
import ads.sdk.core.EventReporter as AdEventReporter
import app.common.utils.config.event.keys.EventKeys
import app.common.utils.MetaDataReader
import app.activitytracker.AppActivityManager
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.WidgetLifecycle
import app.cache.session.lifecycle.SessionRequest
import app.text.codec.strings.cipher.TextDecoder
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 事件上报
 *
 */
class EventReporter : WidgetLifecycle {


    // 容器启动开始时间.
    private var startTime: Long = 0L

    // 启用状态是否尚未上报.
    private val createLogged = AtomicBoolean(true)

    // 加载状态是否尚未上报.
    private val failureLogged = AtomicBoolean(true)


    override fun registerWidget(context: Context, sessionRequest: SessionRequest) {
    }

    override fun unregisterWidget(context: Context, sessionRequest: SessionRequest) {
        if (sessionRequest.key == TextDecoder.decode(byteArrayOf(), 103)) {
            AdEventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 244))
        }
        AdEventReporter.onMessage(EventKeys.unregisterMessage())
    }


    override fun initWidget(context: Context, newsItem: NewsItem) {
        AdEventReporter.report(
            TextDecoder.decode(byteArrayOf(), 230),
            mapOf(TextDecoder.decode(byteArrayOf(), 124) to StringDecoder.decode(byteArrayOf(), 215))
        )
    }


    override fun updateWidget(context: Context, sessionRequest: SessionRequest) {
        AdEventReporter.report(
            EventKeys.updateEventId(),
            mapOf(StringDecoder.decode(byteArrayOf(), 52) to TextDecoder.decode(byteArrayOf(), 115))
        )
    }

    override fun onCreate() {
        // onDestroy reads this timestamp, and resetting both flags to true lets the first state
        // and enabled calls after each create report again.
        startTime = System.currentTimeMillis()
        createLogged.set(true)
        failureLogged.set(true)

    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // A zero start time means onCreate has not run, so no duration is sent; for example,
        // created at 1000 ms and destroyed at 4500 ms sends "3500".
        if (startTime != 0L) {
            // 上报从创建到销毁的时长.
            AdEventReporter.report(
                StringDecoder.decode(byteArrayOf(), 212),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 133) to (System.currentTimeMillis() - startTime).toString()
                )
            )
        }
    }


    /**
     * A null metadata result falls back to an empty string, so callers never receive null.
     */
    override fun getWidgetKey(): String {
        return MetaDataReader.readMetaData(
            AppActivityManager.application,
            StringDecoder.decode(byteArrayOf(), 201), ""
        ) ?: ""
    }

    override fun setWidgetState(
        code: Int,
        cached: Boolean,
        isError: Boolean
    ) {
        // 仅首次上报.
        if (failureLogged.compareAndSet(true, false)) {
            // compareAndSet flips the flag atomically, so across threads only the first caller
            // after onCreate reaches here; isError picks which of the two events is sent.
            if (isError) {
                AdEventReporter.report(
                    TextDecoder.decode(byteArrayOf(), 99),
                    mapOf(TextDecoder.decode(byteArrayOf(), 10) to TextDecoder.decode(byteArrayOf(), 114))
                )
            } else {
                AdEventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 55),
                    mapOf(TextDecoder.decode(byteArrayOf(), 140) to TextDecoder.decode(byteArrayOf(), 142))
                )
            }
        }
    }


    override fun setWidgetEnabled(internalEngineCode: Int, enableInternalEngine: Boolean) {
        // 仅首次上报.
        if (createLogged.compareAndSet(true, false)) {
            // Guarded the same way by createLogged, and neither argument goes into the report.
            AdEventReporter.report(
                TextDecoder.decode(byteArrayOf(), 19),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 157) to StringDecoder.decode(byteArrayOf(), 25)
                )
            )
        }
    }

    override fun attachLogger(context: Context, newsItem: NewsItem) {
        // Every attached item produces one event immediately.
        reportEvent(newsItem)
    }

    // 事件上报.
    private fun reportEvent(item: NewsItem) {
        val type = item.type

        // 信息流类型
        val newsTypeValue = when (type) {
            1 -> {
                // A null image list counts as empty; for example, type 1 with two images takes the
                // else branch, while three or more take the first value.
                val trim = item.imgList ?: emptyList()
                if (trim.size >= 3) {
                    StringDecoder.decode(byteArrayOf(), 26)
                } else {
                    TextDecoder.decode(byteArrayOf(), 243)
                }
            }

            // Type 0 always maps to a single value, whatever its images.
            0 -> {
                StringDecoder.decode(byteArrayOf(), 20)
            }

            else -> {
                // Every type other than 0 and 1 shares this fallback value.
                TextDecoder.decode(byteArrayOf(), 63)
            }
        }

        // 事件ID.
        val eventId = TextDecoder.decode(byteArrayOf(), 150)
        // 参数名称.
        val titleParamName = StringDecoder.decode(byteArrayOf(), 8)
        // 参数名称.
        val newsTypeParamName = StringDecoder.decode(byteArrayOf(), 253)
        // 标签参数名称.
        val tabParamName = StringDecoder.decode(byteArrayOf(), 106)
        // SDK 类型参数名称.
        val sdkTypeParamName = StringDecoder.decode(byteArrayOf(), 190)
        // 固定值参数名称.
        val constantParamName = StringDecoder.decode(byteArrayOf(), 218)

        // The tab parameter falls back to a decoded default when newsTab or its text is null;
        // title and news type are stringified, so a null title is sent as text.
        AdEventReporter.report(
            eventId, mapOf(
                titleParamName to item.title.toString(),
                newsTypeParamName to newsTypeValue.toString(),
                tabParamName to (item.newsTab?.text ?: TextDecoder.decode(byteArrayOf(), 88))
                    .toString(),
                sdkTypeParamName to item.sdkType,
                constantParamName to TextDecoder.decode(byteArrayOf(), 137)
            )
        )

    }

}
