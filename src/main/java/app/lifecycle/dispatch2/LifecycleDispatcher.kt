/*
 * Routes lifecycle events by key to the WidgetLifecycle handlers that
 * ReaderConfig.get().getPagesForKey returns, calling one handler method on each in list order.
 * When that lookup yields null, every dispatch does nothing. No state is held here, so the config
 * is queried afresh on each call.
 */
package app.lifecycle.dispatch2

import android.content.Context
import app.cache.session.lifecycle.SessionRequest
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.WidgetLifecycle
import app.image.widget.ReaderConfig

object LifecycleDispatcher {


    // ── Helper ────────────────────────────────────────────────────────────────
    private fun findHandlers(key: String): List<WidgetLifecycle>? =
        ReaderConfig.get().getPagesForKey(key)

    fun dispatchLoad(key: String, context: Context, bundle: SessionRequest) {
        findHandlers(key)?.forEach { it.registerWidget(context, bundle) }
    }

    fun dispatchSetup(key: String, context: Context, bundle: SessionRequest) {
        // Each handler receives unregisterWidget here, with the same context and bundle.
        findHandlers(key)?.forEach { it.unregisterWidget(context, bundle) }
    }

    fun dispatchResume(key: String) {
        findHandlers(key)?.forEach { it.onResume() }
    }

    fun dispatchPause(key: String, context: Context, model: NewsItem) {
        // Each handler receives initWidget with the given item.
        findHandlers(key)?.forEach { it.initWidget(context, model) }
    }

    fun dispatchStateChanged(key: String, widgetId: Int, shouldPause: Boolean) {
        findHandlers(key)?.forEach { it.setWidgetEnabled(widgetId, shouldPause) }
    }

    fun dispatchCreate(key: String) {
        findHandlers(key)?.forEach { it.onCreate() }
    }

    fun dispatchDestroy(key: String) {
        findHandlers(key)?.forEach { it.onDestroy() }
    }

    fun dispatchPrepare(key: String, context: Context, bundle: SessionRequest) {
        findHandlers(key)?.forEach { it.updateWidget(context, bundle) }
    }

    fun dispatchConfigChanged(key: String, widgetId: Int, visible: Boolean, isFinishing: Boolean) {
        findHandlers(key)?.forEach { it.setWidgetState(widgetId, visible, isFinishing) }
    }

    // Returns the first non-empty widget key among the handlers of the given key,
    // falling back to any registered handler; empty if none has one.
    fun resolveValue(widgetKey: String): String {
        // If there are no handlers or none has a non-empty widgetKey, this ends as "" so the
        // fallback runs; a handler whose widgetKey is null throws at the !! check. Example:
        // widgetKeys "" then "x" give "x".
        val fromPage: String? =  findHandlers(widgetKey)?.
        firstOrNull { it.widgetKey!!.isNotEmpty() }?.
        widgetKey.let { it ?: "" } ?: ""
        // The !! holds because the check just ruled out null.
        if (fromPage.isNullOrEmpty().not()) return fromPage!!

        // second lookup only if first was empty

        return ReaderConfig.get().pageCache.values.firstNotNullOfOrNull { list ->
            list.firstOrNull { it.widgetKey!!.isNotEmpty() }?.widgetKey
        } ?: ""
    }

    /**
     * Each handler receives attachLogger with the given item.
     */
    fun initModules(key: String, context: Context, model: NewsItem) {
        findHandlers(key)?.forEach { it.attachLogger(context, model) }
    }
}
