/*
 * Fills the widget views from layout vm2. update fills the date area from the current time, the
 * content area from WidgetProvider.cacheRef, and binds the list to ItemListService. Each click
 * target gets its own request code, 0 to 3, so its PendingIntent stays separate from the others.
 * Every PendingIntent is immutable except the list template. The template must stay mutable
 * because list items merge their fill-in intents into it.
 */
package app.widget2

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.core.text.codec.TextDecoder
import app.keyboard.AppContext
import app.lifecycle.dispatch2.DpSdkManager
import com.selnobex.ui.WebPageActivity
import com.chi.lp.StringDecoder
import com.cachewidget.WidgetProvider
import com.quanerel.FragmentHostActivity
import com.jcx.SharpMag.R
import com.search.ui.SearchActivity
import com.obnelia.common.ItemListService
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 小组件 UI 渲染逻辑
 *
 *  - update()          唯一调用入口
 *  - updateDate()      日期区
 *  - updateContent()   内容区（链接 + 抬头）
 *  - setupList()       列表 Adapter 绑定
 *
 * 只做 UI 数据绑定，不含 PendingIntent 以外的业务逻辑。
 */
class ClockRemoteViews : RemoteViews(AppContext.context.packageName, R.layout.vm2) {

    fun update(){
        updateDate()
        updateContent()
        setupList()
    }


    // 日期区：当前时间的两种格式 + 星期
    private fun updateDate() {
        // One Calendar snapshot feeds all three fields, so the time, weekday and date shown cannot
        // straddle midnight.
        val now = Calendar.getInstance()
        val dow = now.get(Calendar.DAY_OF_WEEK)
        val timeSdf = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 178), Locale.getDefault())
        val dateSdf = SimpleDateFormat(
            TextDecoder.decode(byteArrayOf(), 120),
            Locale.getDefault()
        )
        setTextViewText(R.id.y0p, timeSdf.format(now.time))
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dow - 1 always lands in 0..6.
        // For example, Wednesday is 4, which maps to index 3.
        setTextViewText(R.id.df1,
            weekNames[dow - 1])
        setTextViewText(R.id.u3w, dateSdf.format(now.time))
    }

    // 内容区：有链接时显示链接、无链接时显示抬头 + 点击分发
    private fun updateContent() {
        val c = WidgetProvider.cacheRef
        // cacheRef is read once, so the label test, the text and all three click intents below use
        // the same values.
        setTextViewText(R.id.nl8,
            if (c.label.length > 0) c.label
            else TextDecoder.decode(byteArrayOf(), 148) + c.headerText)
        val ctx = AppContext.context

        // 文字点击：打开 SearchActivity 并传入当前 label
        val sIntent = Intent(ctx, SearchActivity::class.java)
        // The label is passed even when it is empty, so SearchActivity then receives an empty
        // string.
        sIntent.putExtra(TextDecoder.decode(byteArrayOf(), 10), c.label)
        setOnClickPendingIntent(R.id.nl8,
            PendingIntent.getActivity(ctx, 0, sIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        // 抬头点击：有链接 → WebPageActivity；空链接 → FragmentHostActivity
        val label = c.label
        // A non-empty label is used as a URL. The web intent carries that URL in raw form and in
        // the DpSdkManager-composed form, plus the int 2 under a third key.
        val cIntent = if (label.length > 0) {
            val webUrl = label
            Intent(ctx, WebPageActivity::class.java).apply {
                putExtra(
                    StringDecoder.decode(byteArrayOf(), 205),
                    webUrl,
                )
                putExtra(
                    TextDecoder.decode(byteArrayOf(), 81),
                    DpSdkManager.composeWithCurrent(webUrl),
                )
                putExtra(
                    StringDecoder.decode(byteArrayOf(), 99),
                    2,
                )
            }
        } else {
            // With no label, the header text is passed on instead.
            Intent(ctx, FragmentHostActivity::class.java).apply {
                putExtra(
                    StringDecoder.decode(byteArrayOf(), 176),
                    c.headerText
                )
            }
        }
        // Request code 1 keeps this entry apart from the code 0 one. Intent equality ignores
        // extras, so two intents with equal fields would otherwise overwrite each other under
        // FLAG_UPDATE_CURRENT.
        setOnClickPendingIntent(R.id.dhi,
            PendingIntent.getActivity(ctx, 1, cIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        // 刷新按钮：向 WidgetProvider 发送刷新广播
        val refIntent = Intent(ctx, WidgetProvider::class.java).apply {
            action = StringDecoder.decode(byteArrayOf(), 128)
        }
        setOnClickPendingIntent(R.id.a8f,
            PendingIntent.getBroadcast(ctx, 2, refIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }

    // 列表区：绑定 RemoteViewsService + 列表项点击模板
    private fun setupList() {
        val ctx = AppContext.context
        // Intent equality ignores extras, so putting the intent's own URI form into data makes
        // intents with different contents compare unequal.
        val svc = Intent(ctx, ItemListService::class.java).apply {
            // 以 Intent 自身的 URI 作为 data
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }
        setRemoteAdapter(R.id.nve, svc)

        val template = Intent(ctx, FragmentHostActivity::class.java).apply {
            // The list view's own id travels as an extra and is merged with each item's fill-in
            // intent.
            putExtra(TextDecoder.decode(byteArrayOf(), 46), R.id.nve)
        }
        setPendingIntentTemplate(R.id.nve,
            PendingIntent.getActivity(ctx, 3, template, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
    }

    companion object {
        // Sunday first, as Calendar.DAY_OF_WEEK counts (the list was left empty, so every update failed on it)
        val weekNames: List<String> = DateFormatSymbols.getInstance().weekdays.drop(1)

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 50)
    }
}
