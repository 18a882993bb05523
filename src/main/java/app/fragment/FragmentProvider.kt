/*
 * Turns a tab's configuration into a stream of Fragments for a host screen. fragments() runs a
 * fixed sequence of gates (the tab type, then three AppConfig checks) and returns Observable.error
 * at the first one that fails. Otherwise it reads the session's AdSettings through findActiveItem
 * and hands third-party SDK settings to LoaderTask and all other settings to createFragment. When
 * no usable settings exist, a default AdSettings is built if the tab carries an sdkCode or a
 * matching type. Every failure arrives as an error in the returned Observable rather than being
 * thrown, so callers see it in onError.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base.AppHolder
import app.log.LogFacade
import app.base.core.remote.config.ConfigSource
import app.module.api.FragmentRouter
import ads.sdk.core.AppConfig
import app.module.main.config.AppEnvironment
import app.config.PreferenceReader
import app.module.main.config.store.ad.AdEngine
import app.ad.settings.AdSettings
import app.ad.settings.TabConfig
import app.router.Router
import app.security.text.cipher.impl.StringCipher
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * 主界面 [FragmentSource]：
 * - 先校验 Tab 配置与 [AppConfig] 的三项检查，任一不通过时直接 [Observable.error]。
 * - 第三方 [LoaderTask]：先初始化 [FragmentRouter]，再订阅 [app.module.api.FragmentHost.observeFragment]；
 *   是否经 [FragmentRouter.wrapFragment] 由 transform 标志决定。
 * - 其他类型：[createFragment]（两个分支实际走同一段逻辑）。
 * - 无可用配置但 Tab 带 sdkCode（或类型匹配）时，用兜底 [AdSettings] 创建。
 */
class FragmentProvider(
        /** Tab 配置，可为空。 */
        private val request: TabConfig.TabItem?,
        /** 宿主的 [LifecycleOwner]，传给 [LoaderTask]。 */
        val owner: LifecycleOwner,
        /** transform 标志：第三方路径下 true 经 [FragmentRouter.wrapFragment]，false 原始 Fragment。 */
        val allowFallback: Boolean,
        val preferCache: Boolean,
        val keepAlive: Boolean = false,
        val reuse: Boolean = false,
) : FragmentSource {

    /**
     * Order matters here: the gates run before any settings are read, and each failing gate
     * returns at once, so later checks and SDK setup are skipped.
     */
    override fun fragments(): Observable<Fragment> {
        val item = this.request
        // A null tab, or one whose type is null or empty, passes this gate; only a non-empty type
        // that differs from the decoded constant is rejected.
        if (item != null && (!item.type.isNullOrEmpty() && item.type != StringDecoder.decode(byteArrayOf(), 145))) {
            LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 79) + item.type + "]")
            return Observable.error(
                    IllegalStateException(ConfigSource.getFailureMessage())
            )
        }
        // Each of the three AppConfig gates calls its own reserveSlot method with the same
        // argument before logging and failing; they are tried in this order.
        if (AppConfig.isShowBlocked(AppHolder.getApplication())) {
            AppConfig.reserveSlot7(13)
            LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 224) + ConfigSource.describeShowCheck())
            return Observable.error(
                    IllegalStateException(ConfigSource.getFailureMessage())
            )
        }
        if (AppConfig.isActive()) {
            AppConfig.reserveSlot8(13)
            LogFacade.traceRaw(StringCipher.decode(byteArrayOf(), 57) + ConfigSource.describeActiveCheck())
            return Observable.error(
                    IllegalStateException(ConfigSource.getFailureMessage())
            )
        }
        if (AppConfig.isDisabled()) {
            AppConfig.reserveSlot9(13)
            LogFacade.traceRaw(StringCipher.decode(byteArrayOf(), 244) + ConfigSource.describeDisabledCheck())
            return Observable.error(
                    IllegalStateException(ConfigSource.getFailureMessage())
            )
        }
        // Settings only count as usable when they are present and carry a non-empty sdkType;
        // otherwise control falls through to the tab-based fallback below.
        val cfg = findActiveItem()
        if (cfg != null && !cfg.sdkType.isNullOrEmpty()) {
            // isThirdSdkType is tested first, so settings flagged as both third and second type go
            // to LoaderTask.
            return if (cfg.isThirdSdkType) {
                LoaderTask(owner, AdEngine(cfg), this.allowFallback).fragments()
            } else if (cfg.isSecondSdkType) {
                createFragment(cfg, this.allowFallback)
            } else {
                createFragment(cfg, this.allowFallback)
            }
        }
        // Reached either when there are no session settings or when their sdkType is null or
        // empty.
        val item2 = this.request
        if (item2 != null && (!item2.sdkCode.isNullOrEmpty()
                        || item2.type == StringCipher.decode(byteArrayOf(), 246))) {
            LogFacade.log(StringDecoder.decode(byteArrayOf(), 238))
            // The fallback settings get only an sdkType; every other field keeps its AdSettings
            // default.
            val fallback = AdSettings()
            fallback.sdkType = StringDecoder.decode(byteArrayOf(), 62)
            return createFragment(fallback, this.allowFallback)
        }
        // The message includes cfg?.sdkType, which reads "null" when no session settings exist.
        return Observable.error(
                IllegalStateException(StringDecoder.decode(byteArrayOf(), 245) + (cfg?.sdkType) + "]")
        )
    }

    /**
     * 从 [PreferenceReader] 读取当前会话的 [AdSettings]，会话为空时返回 null。
     */
    fun findActiveItem(): AdSettings? {
        // A missing session yields null here rather than an error; the caller treats null the same
        // as settings without an sdkType.
        val session = PreferenceReader.getConfig()
        if (session == null) {
            return null
        }
        return session.getAdSettings()
    }

    // ========================= 第三方 SDK（AdEngine） =========================

    /**
     * 第三方 SDK 的 [FragmentSource] 实现。
     *
     * @param owner 宿主 Activity/Fragment 的 [LifecycleOwner]，用于绑定 [app.module.api.FragmentHost]。
     * @param item 本方装配数据。
     */
    class LoaderTask(
            val owner: LifecycleOwner,
            private val item: AdEngine,
            /**
             * true：对 [app.module.api.FragmentHost.observeFragment] 结果再 [FragmentRouter.wrapFragment]；
             * false：不包装，直接发 Fragment。
             */
            private val transform: Boolean
    ) : FragmentSource {

        /**
         * Initializes the router-provided FragmentRouter with the AdEngine's credentials and
         * environment, then builds a host, binds it to owner and returns its fragment stream;
         * initialize runs before createHost.
         */
        override fun fragments(): Observable<Fragment> {
            LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 94)).appendTag(
                    StringCipher.decode(byteArrayOf(), 54) + this.item
            )
            val router = Router.getInstance()
            val navigation = router.build(StringDecoder.decode(byteArrayOf(), 248)).navigation()
            // Only a FragmentRouter instance proceeds; any other result of navigation(), including
            // null, leads to the error at the end.
            if (navigation is FragmentRouter) {
                navigation.initialize(
                        AppHolder.getApplication(), item.getAppId(), item.getAppKey(), item.getChannel(),
                        AppEnvironment.getEnvironment()
                )

                // 主容器 fragment
                val host = navigation.createHost(
                        item.getPlacement(), item.getTitle(), item.getSubtitle(), item.getAppName(),
                        item.getVersion(), item.getScene()
                )

                host.bindLifecycle(owner)
                val observeFragment = host.observeFragment()
                // With transform true, each emitted fragment is passed through wrapFragment; with
                // false, the host's stream is returned unchanged.
                return if (this.transform) {
                    val frameworkRouter = navigation
                    observeFragment.map(Function<Fragment, Fragment> { fragment ->
                        frameworkRouter.wrapFragment(fragment)
                    })
                } else {
                    observeFragment
                }
            }
            return Observable.error(
                    IllegalStateException(
                            StringCipher.decode(byteArrayOf(), 175)
                    )
            )
        }
    }

    // ========================= FragmentFactory 创建 =========================

    private fun createFragment(cfg: AdSettings, transform: Boolean): Observable<Fragment> {
        // Returns a one-item Observable holding the created fragment, or an error naming
        // preferCache when no creator is set, the creator returns null, or it throws.
        var fragment: Fragment? = null
        try {
            val creator = FragmentFactory.creator
            if (creator != null) {
                var cacheKey = 0
                // The creator's first argument is the inverse of preferCache: preferCache false
                // gives 1, and preferCache true leaves 0.
                val sessionCreator = !this.preferCache
                if (sessionCreator) {
                    cacheKey = 1
                }
                val params = FragmentFactory.FragmentParams(cfg, transform, this.keepAlive)
                // reuse is set on params.attached after construction, while keepAlive goes through
                // the constructor.
                params.attached = this.reuse
                fragment = creator.apply(cacheKey, params)
            }
        } catch (e: Exception) {
            // 创建异常时按未创建处理，走下方 error
        }
        if (fragment != null) {
            return Observable.just(fragment)
        }
        return Observable.error(
                IllegalStateException(StringDecoder.decode(byteArrayOf(), 251) + preferCache)
        )
    }

}
