/*
 * Produces an Observable that emits one Fragment for the configured tab. It fails instead when the
 * tab is null, when its type is not the one expected, or when any of three AppConfig checks
 * rejects it. The checks and the Router lookup of a VideoModuleProvider run as soon as fragments()
 * is called. Building the module and taking its fragment happen only when the returned Observable
 * emits.
 */
package app.fragment

import androidx.fragment.app.Fragment
import ads.sdk.core.AppConfig
import app.ad.settings.TabConfig
import app.base.AppHolder
import app.base.BaseActivity
import app.config.ConfigSource
import app.log.LogFacade
import app.model.pair.TaggedEntry
import app.module.video.VideoModuleProvider
import app.module.video.VideoStateProvider
import app.router.Router
import app.text.EncodedStrings
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FragmentObservableProvider(provider: BaseActivity, fragmentInfo: TabConfig.TabItem?) : FragmentSource {

    private val provider: BaseActivity = provider
    private val fragmentInfo: TabConfig.TabItem? = fragmentInfo

    /**
     * Builds the video module for the activity held by fragmentProvider, keyed by the tab's
     * sdkAppid, sdkCode and promoteId. Any Throwable is rethrown as a RuntimeException that keeps
     * the cause, so inside the map operator it reaches subscribers as onError.
     */
    private fun createFragmentInfo(
        videoModule: VideoModuleProvider,
        fragmentProvider: FragmentObservableProvider,
        tab: TabConfig.TabItem
    ): VideoStateProvider {
        return try {
            videoModule.createVideoModule(
                fragmentProvider.provider,
                TaggedEntry(tab.sdkAppid, tab.sdkCode, tab.promoteId)
            )
        } catch (th: Throwable) {
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 34), th)
        }
    }

    private fun toFragment(info: VideoStateProvider): Fragment {
        return info.fragment
    }

    override fun fragments(): Observable<Fragment> {
        val tab = fragmentInfo
        // Each rejection branch logs and returns Observable.error rather than throwing, so callers
        // see the failure only on subscribe. The branches are tested in order, and the first one
        // that matches decides the result.
        if (tab == null) {
            LogFacade.traceRaw(EncodedStrings.decode(byteArrayOf(), 217))
            return Observable.error<Fragment>(NullPointerException(ConfigSource.getMessage()))
        } else if (tab.type != EncodedStrings.decode(byteArrayOf(), 166)) {
            LogFacade.traceRaw(EncodedStrings.decode(byteArrayOf(), 137) + tab.type + "]")
            return Observable.error<Fragment>(IllegalStateException(ConfigSource.getMessage()))
        } else if (AppConfig.isShowBlocked(AppHolder.instance.application)) {
            // Each AppConfig rejection calls its own reserveSlot method with 4 before logging, so
            // the three blocked cases stay distinguishable.
            AppConfig.reserveSlot7(4)
            LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 98) + ConfigSource.getSourceName())
            return Observable.error<Fragment>(IllegalStateException(ConfigSource.getMessage()))
        } else if (AppConfig.isActive()) {
            AppConfig.reserveSlot8(4)
            LogFacade.traceRaw(EncodedStrings.decode(byteArrayOf(), 17) + ConfigSource.getSourceDetail())
            return Observable.error<Fragment>(IllegalStateException(ConfigSource.getMessage()))
        } else if (AppConfig.isDisabled()) {
            AppConfig.reserveSlot9(4)
            LogFacade.traceRaw(StringDecoder.decode(byteArrayOf(), 208) + ConfigSource.getSourceType())
            return Observable.error<Fragment>(IllegalStateException(ConfigSource.getMessage()))
        } else {
            val router = Router.getInstance()
            val o = router.build(StringDecoder.decode(byteArrayOf(), 123)).navigation()
            // The navigation result is tested with is rather than cast, so a missing or wrong
            // route yields an error Observable instead of a ClassCastException.
            if (o !is VideoModuleProvider) {
                return Observable.error(IllegalStateException(EncodedStrings.decode(byteArrayOf(), 9)))
            } else {
                // The tab first passes through the activity's observeState transformer, so
                // createFragmentInfo runs only for items that transformer lets through.
                return Observable.just<TabConfig.TabItem>(tab)
                    .compose(provider.observeState())
                    .map<VideoStateProvider> { tabItem ->
                        this.createFragmentInfo(
                            o,
                            this,
                            tabItem
                        )
                    }
                    .map<Fragment> { info: VideoStateProvider -> this.toFragment(info) }
            }
        }
    }
}
