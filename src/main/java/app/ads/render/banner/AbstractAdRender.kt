/*
 * Shows a native ad in an overlay host for a session request. The code stores the ad data holder,
 * the chosen renderer and the built view on the request, so later calls reuse them. Subclasses
 * supply the holder factory, provider, type, slot id and readiness hook. renderInto and bindAd
 * share one flow: get a context from the overlay, get the holder, pick a renderer, get or build
 * the view, show it, then register it for events. Any exception is printed, sent to the notifier
 * and turned into a false result.
 */
package app.ads.render.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner

import app.ad.view.AdClickTypes
import app.ads.core.types.AdInitListener
import app.ads.core.view.AdViewBase
import app.ads.core.view.AdViewWithOverlay
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.ads.core.sdk.model.logging.Loggers
import app.lifecycle.dispatch.SessionNotifier
import app.sync.data.update.ViewGroupCleaner
import app.ui.ratio.AspectRatioLayout
import ads.banner.cache.OverlayHost
import app.util.strings.codec.impl.StringCodec
import com.chi.lp.StringDecoder

abstract class AbstractAdRender : AdRenderer {
    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 180)
    }

    /**
     * Called only from createAdView's show consumer when it passes true; the Boolean it returns is
     * ignored there.
     */
    abstract fun onReady(): Boolean

    abstract fun createAdHolder(
        context: Context,
        key: String,
        owner: LifecycleOwner?,
        logger: SessionNotifier?
    ): AdInitListener

    abstract val adProvider: AdClickTypes?

    abstract val type: String

    abstract val slotId: Int

    /**
     * The body is empty, so closing does nothing unless a subclass overrides it.
     */
    override fun close() {
    }

    abstract override fun render(
        request: SessionRequest,
        overlay: OverlayHost,
        notifier: SessionNotifier?
    ): Boolean

    /**
     * Wraps the renderer's view in an AspectRatioLayout. The inner view's padding moves to the
     * wrapper and is cleared on the view, so it is not applied twice. The holder's flags, position
     * and count set the child's ratio.
     */
    private fun createAdView(context: Context, nativeRender: AdViewBase, item: AdInitListener): View {
        val self = AspectRatioLayout(context)
        nativeRender.showConsumer(self, object : Consumer2<Boolean> {
            override fun accept(obj: Boolean) {
                if (obj) {
                    onReady()
                }
            }
        })
        val view = nativeRender.createView(context, self, item)
        self.setPadding(
            view.paddingStart,
            view.paddingTop,
            view.paddingEnd,
            view.paddingBottom
        )
        view.setPadding(0, 0, 0, 0)
        self.addRatioChild(view, item.flags, item.position, item.count)
        return self
    }

    abstract val limit: Int

    /**
     * The blocked check on type comes before the count check. Example: type not blocked,
     * item.count 4 and cachedConfig null gives a new DefaultNativeModelRender. A request config,
     * when present, is used before the default for its branch.
     */
    private fun selectRender(request: SessionRequest, item: AdInitListener): AdViewBase {
        val nativeRender: AdViewBase = if (ViewGroupCleaner.isBlocked(type)) {

            if (request.pendingConfig != null) {
                request.pendingConfig!!
            } else {
                DefaultNativeDrawRender()
            }
        } else if (item.count == 4) {

            if (request.cachedConfig != null) {
                request.cachedConfig!!
            } else {
                DefaultNativeModelRender()
            }
        } else {
            if (request.sourceConfig != null) {
                request.sourceConfig!!
            } else {
                DefaultNativeRender()
            }
        }
        return nativeRender
    }

    fun renderInto(
        request: SessionRequest,
        overlay: OverlayHost,
        notifier: SessionNotifier?
    ): Boolean {
        try {
            // A missing context throws here, so the catch below returns false.
            val fragmentContext = overlay.getContext()
                ?: throw Exception(StringDecoder.decode(byteArrayOf(), 136))
            //创建ad数据
            var item: AdInitListener? = request.callback
            // The holder is made once per request and stored in callback, so later calls reuse it.
            if (item == null) {
                item =
                    createAdHolder(fragmentContext, request.key, request.owner, notifier)
                request.callback = item
            }
            // Once activeConfig is set, later changes to pendingConfig, cachedConfig or
            // sourceConfig no longer affect which renderer is used.
            var nativeRender = request.activeConfig
            if (nativeRender == null) {
                //创建广告类型
                nativeRender = selectRender(request, item)
                request.activeConfig = nativeRender
            }

            //创建广告视图
            val source = request.sourceConfig
            // The overlay path depends only on sourceConfig, not on the active renderer, and
            // applies only when createOverlay returns a view.
            val adView =
                if (source is AdViewWithOverlay) (source as AdViewWithOverlay).createOverlay(
                    fragmentContext,
                    adProvider
                ) else null

            // Order: the overlay view, then the renderer's stored view, then a newly built view,
            // which is saved on the renderer for reuse.
            val realAdView: View = adView
                ?: nativeRender.view
                ?: createAdView(fragmentContext, nativeRender, item)
                    .also { nativeRender.view = it }
            // Here the source shows the ad itself, not showInView. The overlay view is still
            // registered below with the active renderer when it is a ViewGroup.
            if (adView != null && source is AdViewWithOverlay) {
                Loggers.RENDER.log(
                    StringCodec.decode(byteArrayOf(), 121),
                    StringCodec.decode(byteArrayOf(), 212)
                )
                source.showAd(overlay)
            } else {
                Loggers.RENDER.log(
                    StringCodec.decode(byteArrayOf(), 214),
                    StringDecoder.decode(byteArrayOf(), 232)
                )
                overlay.showInView(realAdView, type)
            }

            //添加事件监听
            if (realAdView is ViewGroup) {
                //调用渠道的监听，注册
                nativeRender.registerView(fragmentContext, realAdView as ViewGroup, item)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // A null message is joined as the text "null".
            notifier?.sendText(StringCodec.decode(byteArrayOf(), 228) + e.message)
            return false
        }
    }

    /**
     * Same flow as renderInto without the overlay path, so the view is always shown through
     * showInView.
     */
    fun bindAd(
        request: SessionRequest,
        overlay: OverlayHost,
        notifier: SessionNotifier?
    ): Boolean {
        try {
            val fragmentContext = overlay.getContext()
                ?: throw Exception(StringDecoder.decode(byteArrayOf(), 141))
            //创建ad数据
            var item: AdInitListener? = request.callback
            if (item == null) {
                item =
                    createAdHolder(fragmentContext, request.key, request.owner, notifier)
                request.callback = item
            }
            var nativeRender = request.activeConfig
            if (nativeRender == null) {
                //创建广告类型
                nativeRender = selectRender(request, item)
                request.activeConfig = nativeRender
            }

            //创建广告视图
            val realAdView: View =
                nativeRender.view ?: createAdView(fragmentContext, nativeRender, item)
                    .also { nativeRender.view = it }
            overlay.showInView(realAdView, type)

            //添加事件监听
            if (realAdView is ViewGroup) {
                //调用渠道的监听，注册
                nativeRender.registerView(fragmentContext, realAdView as ViewGroup, item)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            notifier?.sendText(StringDecoder.decode(byteArrayOf(), 179) + e.message)
            return false
        }
    }


}
