/*
 * Defines the contract a host implements for a VPN permission module: it must supply an activity
 * and may override every other member. Most approval methods approve immediately, while the
 * session-dependent ones consult EnvironmentChecker, SessionManager and, when the application is a
 * SessionProvider, that provider's callback for the answer. dispose copies the host's account id
 * and two report objects into HostRegistry. Results reach callers through Consumer2 callbacks,
 * either synchronously or, for a zero code in queryState, after a coroutine delay.
 */
package app.vpn.service.permission.host

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.AppHolder
import app.core.platform.host.report.AdReport
import app.session.manager.SessionManager
import app.core.navigation.SessionProvider
import app.support.text.codec.impl.TextDecoder
import app.common.function.Consumer2
import app.security.environment.EnvironmentChecker
import app.navigation.launch.PermissionHelper
import app.vpn.service.registry.HostRegistry
import com.chi.lp.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * VPN 权限模块宿主接口。
 *
 * 除 [hostActivity] 外，所有成员都有默认实现，宿主按需覆写。
 */
interface VpnPermissionHost {

    /** 模块使用的 Activity。 */
    fun hostActivity(): FragmentActivity

    /** 账号 id，默认返回 null。 */
    fun getAccountId(): String? = null

    /** 上报配置，默认返回 null。 */
    fun getSettings(): AdReport? = null

    /** 分析配置，默认返回 null。 */
    fun getConfig(): AdReport? = null

    /**
     * 按起止时间戳上报，默认不做任何事。
     */
    fun reportUsage(startTime: Long, endTime: Long) {
    }

    /**
     * 记录日志后向宿主回调查询结果码；应用不是 [SessionProvider] 时返回 -1。
     */
    fun getVersionCode(): Int {
        PermissionHelper.getLogger().infoFormat(
            StringDecoder.decode(byteArrayOf(), 230)
        )
        // The application is fetched on every call, so the result tracks whatever
        // AppHolder.delegate currently holds.
        val provider = AppHolder.delegate.getApplication()
        return if (provider is SessionProvider) {
            provider.getCallback().intercept(hostActivity(), null)
        } else {
            -1
        }
    }

    /**
     * 默认直接回调 `true`。
     */
    fun approve(callback: Consumer2<Boolean>) {
        // Hosts override this to gate the step, since the default approves without checking
        // anything.
        callback.accept(true)
    }

    /**
     * 默认直接回调 `true`。
     */
    fun confirm(callback: Consumer2<Boolean>) {
        callback.accept(true)
    }

    /**
     * 步骤顺序：
     *   1. 环境检查未通过 → 回调 `true`；
     *   2. 当前会话为空或未激活 → 回调 `true`；
     *   3. 否则交由宿主 [SessionProvider] 的回调决定结果；应用不是
     *      [SessionProvider] 时不回调。
     */
    fun ensurePermission(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        // When isNotFlagged returns false, the else branch approves at once without touching the
        // session.
        if (EnvironmentChecker.isNotFlagged()) {
            val config = SessionManager.get().getCurrent()
            if (config != null && config.isActive()) {
                val callback2 = AppHolder.delegate.getApplication()
                if (callback2 is SessionProvider) {
                    // 由宿主回调给出 Boolean 结果
                    callback2.getCallback()?.checkAsync(activity) { callback.accept(it) }
                }
            } else {
                callback.accept(true)
            }
            return
        } else {
            callback.accept(true)
        }
    }

    /**
     * 默认直接回调 `true`。
     */
    fun approveAll(callback: Consumer2<Boolean>) {
        callback.accept(true)
    }

    /**
     * 默认返回空数组。
     */
    @Deprecated("feature/ovstore_v1.0.8.2分支开始弃用")
    fun getLegacyPaths(): Array<String> = emptyArray()

    /**
     * 默认返回 [getLegacyPaths] 的结果。
     */
    @Deprecated("feature/ovstore_v1.0.8.2分支开始弃用")
    fun getLegacyNames(): Array<String> = getLegacyPaths()

    /**
     * 把宿主的账号 id、上报配置与分析配置同步到 [HostRegistry]。
     */
    fun dispose() {
        // Each getter is read once per call, so hosts overriding them control what HostRegistry
        // receives.
        val registry = HostRegistry
        registry.setAccountId(getAccountId())
        registry.setSettings(getSettings())
        registry.setConfig(getConfig())
    }

    /**
     * 查询宿主结果码并回调；前置检查不通过时回调 -1。
     * 结果码为 0 时延迟 2 秒再回调。
     */
    fun queryState(callback: Consumer2<Int>) {
        // 环境检查未通过：记录日志并返回 -1
        if (!EnvironmentChecker.isNotBlocked()) {
            PermissionHelper.getLogger().warnRaw(
                StringDecoder.decode(byteArrayOf(), 48)
            )
            callback.accept(-1)
            return
        }

        // 当前会话模式不匹配：记录日志并返回 -1
        val config = SessionManager.get().getCurrent()
        // A null session yields a null mode, which takes the mismatch path unless the decoded
        // value is also null.
        if (config?.getMode() != StringDecoder.decode(byteArrayOf(), 147)) {
            PermissionHelper.getLogger().warnRaw(
                TextDecoder.decode(byteArrayOf(), 123)
            )
            callback.accept(-1)
            return
        }

        val code = run {
            // Stays -1 when the application is not a SessionProvider, so that case is forwarded
            // like a failure code.
            var code = -1
            val href2 = AppHolder.delegate.getApplication()
            if (href2 is SessionProvider) {
                code = href2.getCallback().redirect(hostActivity(), null)
            }
            code
        }

        if (code == 0) {
            // lifecycleScope is cancelled when the activity is destroyed, so a destroy during the
            // 2000 ms wait drops the callback.
            hostActivity().lifecycleScope.launch {
                delay(2000)
                callback.accept(code)  // 转发宿主返回的结果码
            }
        } else {
            callback.accept(code)  // 转发宿主返回的结果码
        }
    }
}
