/*
 * Hosts a view inside a parent ViewGroup that comes from an attached AdEventListener container,
 * which setAdContainer must supply before any lookup returns a value. The activity, context,
 * parent and lifecycle owner are all read through that container on each call, so every lookup
 * returns null once release has cleared it. showInView clears matching children from the parent,
 * detaches the view from any earlier parent and adds it. release clears the parent in the same way
 * and then closes the container.
 */
package ads.banner.cache

import ad.overlay.ParentedActivityHost
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.core.listener.AdEventListener
import app.ads.store.AdValueStore
import app.image.logging.TaggedLogger
import app.lifecycle.activity.ActivityResolver
import app.sync.data.update.ViewGroupCleaner
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder

class OverlayHost : ParentedActivityHost {

    companion object {
        @JvmField
        val stringKey: String = StringDecoder.decode(byteArrayOf(), 179)
    }

    private var container: AdEventListener? = null

    private var attachedView: View? = null

    /**
     * Uses the container's activity first, and otherwise resolves an activity from the parent
     * view's context.
     */
    override fun getActivity(): Activity? {
        return getAdContainer()?.getActivity() ?: run {
            val ctx = getParent()?.context
            ctx?.let { ActivityResolver.findActivity(it) }
        }
    }

    /**
     * Unlike getActivity, this falls back to the parent's context without resolving an activity
     * from it.
     */
    fun getContext(): Context? {
        return getAdContainer()?.getActivity() ?: getAdContainer()?.getParent()?.context
    }

    override fun getParent(): ViewGroup? {
        return getAdContainer()?.getParent()
    }

    /**
     * Throws, with the tag in the message, when the view is null or no parent is available.
     */
    override fun showInView(view: View?, tag: String?) {
        if (view == null) {
            throw Exception(TextDecoder.decode(byteArrayOf(), 52) + tag + "]")
        }
        val parentView = getParent() ?: throw Exception(
            TextDecoder.decode(byteArrayOf(), 196) + tag + "]"
        )

        // This tag makes the parent fill its own parent
        if (tag == TextDecoder.decode(byteArrayOf(), 34)) {
            parentView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        ViewGroupCleaner.removeMatchingViews(parentView)

        // Remove from old parent if attached elsewhere
        (view.parent as? ViewGroup)?.removeView(view)

        attachedView = view
        parentView.addView(view)
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        // Returns null when no container is set.
        val ctx = getContext() ?: return null
        return ActivityResolver.findLifecycleOwner(ctx)
    }

    fun getAdContainer(): AdEventListener? {
        return container
    }

    fun release() {
        TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 224), TextDecoder.decode(byteArrayOf(), 222))

        // Get parentView before clearing
        val parentView = getParent()

        parentView?.let { ViewGroupCleaner.removeMatchingViews(it) }

        container?.close()
        // After this, every lookup returns null until setAdContainer is called again.
        container = null
    }

    fun setAdContainer(container: AdEventListener) {
        this.container = container
    }
}
