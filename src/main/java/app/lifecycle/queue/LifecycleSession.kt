/*
 * Hosts one AdViewHolder inside an overlay view and ties it to the lifecycle of its host. attach()
 * builds the ad holder with a SessionListener, initialises the overlay, shows the holder and
 * observes the LifecycleOwner found through ActivityResolver, and only then stores the holder. The
 * listener relays each mapped ActionType through postState(). When the owner is destroyed,
 * onDestroy() posts DESTROYED at most once, and destroy() unregisters the observer and closes the
 * stored holder.
 */
package app.lifecycle.queue

import ad.overlay.AdBridge
import ads.banner.cache.ActionType
import ads.banner.cache.AdViewHolder
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.core.types.AbstractOverlayView
import app.image.logging.TaggedLogger
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.AdActionType
import app.lifecycle.activity.ActivityResolver
import app.lifecycle.dispatch.SessionNotifier
import com.chi.lp.StringDecoder
import news.feed.store.TokenStore

/**
 * 持有当前绑定的 AdViewHolder，并在宿主 LifecycleOwner 销毁时结束。
 */
class LifecycleSession(
    val context: Context
) : AbstractOverlayView(context), LifecycleObserver {

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 190)
    }

    private var session: AdViewHolder? = null

    private fun findOwner(): LifecycleOwner? {
        return ActivityResolver.findLifecycleOwner(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 248), app.util.strings.StringDecoder.decode(byteArrayOf(), 135))
        // compareAndSet on destroyed lets only the first ON_DESTROY post DESTROYED, so any
        // repeated event is ignored.
        if (destroyed.compareAndSet(false, true)) {
            postState(AdActionType.DESTROYED, "")
        }
    }

    override fun render() {
        session?.onReady()
    }

    override fun destroy() {
        val owner = findOwner()
        owner?.lifecycle?.removeObserver(this)
        // Clearing session after close() makes a second destroy() or a later render() a no-op for
        // the holder.
        session?.close()
        session = null
    }

    fun attach(holder: AdViewHolder): Boolean {
        try {
            val mediaDescriptor = holder.descriptor
            val owner = findOwner()
            val listener = SessionListener(mediaDescriptor.provider)
            val adHolder = holder.createAdHolder(context, mediaDescriptor.provider, owner, listener)
            init(mediaDescriptor, adHolder)

            holder.setVisible(true)
            // With no FragmentActivity behind the context, owner is null: the holder gets a null
            // owner and no observer is added, so the lifecycle never triggers onDestroy().
            owner?.lifecycle?.addObserver(this)
            AdBridge.getBridge().setEventListenerById(holder.model, listener)

            // session is set only after every step succeeds. Any exception is printed and reported
            // as false, and the previous holder stays in place.
            session = holder
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    inner class SessionListener(provider: String) : SessionNotifier(provider) {
        override fun onEvent(action: ActionType, data: String) {
            super.onEvent(action, data)
            TaggedLogger.log(TokenStore, app.util.strings.StringDecoder.decode(byteArrayOf(), 146), StringDecoder.decode(byteArrayOf(), 56) + action + StringDecoder.decode(byteArrayOf(), 105) + data)
            // Actions with no AdActionType mapping are logged but not posted.
            action.toAdActionType()?.let { postState(it, data) }
        }
    }
}
