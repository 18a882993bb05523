/*
 * Decides when to show an ad, based on Activity lifecycle callbacks and an app-wide foreground
 * signal. registerLifecycle subscribes to that signal and registers this object so the started,
 * resumed and stopped Activities are tracked in soft references. A true signal runs the checks in
 * canShowAd on the resumed Activity and, if they pass, goes through showAd to loadAndShowAd, which
 * asks LaunchGate and reports the load result via handleLoadResult. A false signal runs
 * showIfEligible on the stopped Activity, which stamps lastCheckTime and hands LaunchGate a
 * callback. That timestamp is what the minimum-interval check in canShowAd measures against.
 */
package app.ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.support.report.AppLogger
import app.cache.session.lifecycle.AdActionType
import app.event.SingleEventObserver
import app.lifecycle3.AppLifecycleManager
import app.ui.dialog3.LaunchGate
import app.util.text.codec.TextDecoder
import ads.sdk.core.AdCore
import com.chi.lp.StringDecoder
import com.quanerel.DeepLinkRouterActivity
import com.talmetec.ViewCacheActivity as CachedViewActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import java.lang.ref.SoftReference

class AdActivityLifecycle : Application.ActivityLifecycleCallbacks {

    /** 最小间隔（毫秒） */
    private val minIntervalMillis = 10L

    /** 上次检查时间戳 */
    private var lastCheckTime = 0L

    /** 最近进入 stopped 状态的 Activity */
    private var stoppedActivity: SoftReference<Activity>? = null

    // ── Activity 生命周期追踪 ──────────────────────────────────────────────────
    private var resumedActivity: SoftReference<Activity>? = null
    /**
     * Soft references let the tracked Activities be collected. A get() that returns null is
     * treated in tryShowAdForResumedActivity as having no Activity.
     */
    private var startedActivity: SoftReference<Activity>? = null

    /** 主开关（默认开启） */
    private var enabled = true

    /** 是否启用广告展示 */
    fun isEnabled(): Boolean = enabled

    /** 设置主开关 */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * 使用固定的标识展示广告。
     */
    fun showAd(activity: FragmentActivity) {
        // The identifier is the same on every call, so every ad shown through
        // tryShowAdForResumedActivity uses it.
        loadAndShowAd(activity, TextDecoder.decode(byteArrayOf(), 150))
    }

    /**
     * 如果启用并检查通过，则记录检查时间并触发回调。
     */
    private fun showIfEligible(): Boolean {
        if (!isEnabled()) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 241), TextDecoder.decode(byteArrayOf(), 25)
            )
            return false
        }
        val activity = stoppedActivity?.get()
        if (activity !is IBase) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 192), StringDecoder.decodeLazy(byteArrayOf(), 76)
            )
            return false
        }
        if (activity is IOutApp) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 5), TextDecoder.decode(byteArrayOf(), 137)
            )
            return false
        }
        this.lastCheckTime = System.currentTimeMillis()
        LaunchGate.setCallback(StringDecoder.decodeLazy(byteArrayOf(), 179))
        return true
    }

    /**
     * 根据观察到的布尔值选择对应的处理路径。
     */
    private fun onEnabledChanged(enabled: Boolean) {
        AppLogger.logWarning(
            TextDecoder.decode(byteArrayOf(), 89), TextDecoder.decode(byteArrayOf(), 152) + enabled
        )
        if (enabled) {
            tryShowAdForResumedActivity()
        } else {
            showIfEligible()
        }
    }

    /**
     * 注册生命周期监听：观察前台事件并开始追踪 Activity 生命周期。
     */
    fun registerLifecycle(application: Application) {
        // observeForever is never removed here, so calling this method twice registers a second
        // observer and a second set of lifecycle callbacks.
        AppLifecycleManager.getInstance().foreground.observeForever(SingleEventObserver { enabled: Boolean ->
            onEnabledChanged(
                enabled
            )
        })
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 加载并展示广告；不允许时只触发回调。
     */
    fun loadAndShowAd(activity: FragmentActivity, url: String) {
        AppLogger.logWarning(
            TextDecoder.decode(byteArrayOf(), 196), TextDecoder.decode(byteArrayOf(), 52) + url
        )
        if (!LaunchGate.isAllowed(url)) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 230), TextDecoder.decode(byteArrayOf(), 43)
            )
            LaunchGate.setCallback(url)
            return
        }
        LaunchGate.launchUrlWithCallback(activity, url) { actionType: AdActionType? ->
            handleLoadResult(
                actionType
            )
        }
    }

    /**
     * 尝试为恢复的 Activity 触发展示（仅当它同时是最近启动的 Activity）。
     * 开关与过滤条件由 `canShowAd(activity)` 检查。
     */
    private fun tryShowAdForResumedActivity(): Boolean {
        val resumed = resumedActivity
        val started = startedActivity
        val activity = resumed?.get()
        val startedActivity = started?.get()
        if (activity == null) {
            AppLogger.logWarning(
                StringDecoder.decodeLazy(byteArrayOf(), 209), StringDecoder.decodeLazy(byteArrayOf(), 47)
            )
            return false
        }
        if (startedActivity != activity) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 115), StringDecoder.decodeLazy(byteArrayOf(), 147)
            )
            return false
        }
        // Activities that are not FragmentActivity cannot reach showAd and always return false.
        if (activity is FragmentActivity) {
            if (canShowAd(activity)) {
                showAd(activity)
                return true
            }
            AppLogger.logWarning(
                StringDecoder.decodeLazy(byteArrayOf(), 105), StringDecoder.decodeLazy(byteArrayOf(), 45)
            )
            return false
        }
        AppLogger.logWarning(
            TextDecoder.decode(byteArrayOf(), 4), StringDecoder.decodeLazy(byteArrayOf(), 251)
        )
        return false
    }

    /**
     * 检测当前 Activity 是否允许展示广告：启用开关 + 各类过滤 + 时间间隔。
     */
    private fun canShowAd(activity: Activity): Boolean {
        AppLogger.logWarning(
            StringDecoder.decodeLazy(byteArrayOf(), 26),
            TextDecoder.decode(byteArrayOf(), 45) + activity.javaClass.getName() + "," + (activity is IStart)
        )
        if (!isEnabled()) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 180), StringDecoder.decodeLazy(byteArrayOf(), 184)
            )
            return false
        }
        if (activity is CachedViewActivity) return false
        if (activity is IStart) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 156), StringDecoder.decodeLazy(byteArrayOf(), 65)
            )
            return false
        }
        if (activity !is IBase) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 101), TextDecoder.decode(byteArrayOf(), 73)
            )
            return false
        }
        if (activity is IOutApp) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 174), TextDecoder.decode(byteArrayOf(), 207)
            )
            return false
        }
        if (activity is DeepLinkRouterActivity) {
            AppLogger.logWarning(
                StringDecoder.decodeLazy(byteArrayOf(), 163), TextDecoder.decode(byteArrayOf(), 26)
            )
            return false
        }
        val elapsed = elapsedMillis
        val interval = this.minIntervalMillis
        // Strictly less than, so an elapsed time of exactly 10 ms passes.
        if (elapsed < interval) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 35),
                StringDecoder.decodeLazy(byteArrayOf(), 114) + elapsed + StringDecoder.decodeLazy(byteArrayOf(), 144) + interval + "]"
            )
            return false
        }
        return true
    }

    /**
     * 上一次检测至今的间隔（毫秒）。
     */
    private val elapsedMillis: Long
        get() = System.currentTimeMillis() - this.lastCheckTime

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Each reference is cleared only if it still points at the destroyed instance. A newer
     * Activity tracked in the same slot stays.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity != null && resumedActivity!!.get() == activity) resumedActivity =
            null
        if (stoppedActivity != null && stoppedActivity!!.get() == activity) stoppedActivity =
            null
        if (startedActivity != null && startedActivity!!.get() == activity) startedActivity =
            null
    }

    /**
     * Holds the shared instance and the load-result handler, which needs no instance state.
     */
    companion object {
        private val logTag = TextDecoder.decode(byteArrayOf(), 115)

        /** 单例（懒加载） */
        private val instance = lazy { AdActivityLifecycle() }

        fun getInstance(): AdActivityLifecycle {
            val result = instance.value
            return result
        }

        /**
         * 根据加载结果类型上报对应事件。
         */
        private fun handleLoadResult(actionType: AdActionType?) {
            AppLogger.logWarning(
                StringDecoder.decodeLazy(byteArrayOf(), 72), StringDecoder.decodeLazy(byteArrayOf(), 52) + actionType
            )
            when (actionType) {
                AdActionType.SUCCESS -> AdCore.report(StringDecoder.decodeLazy(byteArrayOf(), 185))
                AdActionType.FAILURE -> AdCore.report(TextDecoder.decode(byteArrayOf(), 189))
                else -> {}
            }
        }
    }
}
