/*
 * Binds ad overlay items to view holders. Each BindingHolder subclass overrides only the view
 * getters its layout has. bind fills every non-null view from the overlay's view state and moves
 * the feed view into the container. Once the root group is attached to a window, bind renders the
 * overlay and passes the collected views to the feed's view provider. Last, it attaches the
 * overlay with the root group and callback when both exist.
 */
package app.ui.adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import app.ui.binding3.BaseBindingAdapter
import app.ads.core.types.AbstractOverlayView
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.image.loader.DelegatingImageLoader
import app.common.function.Consumer2

abstract class ContentHolder : BaseBindingAdapter<AbstractOverlayView>() {

    abstract class BindingHolder<DB : ViewDataBinding>(view: View) :
        BaseBindingAdapter.BindingViewHolder<AbstractOverlayView, DB>(view) {

        // Views handed to the feed's view provider once the root group is attached
        private val itemViews: List<View> by lazy {
            mutableListOf<View>().apply {
                container?.let { add(it) }
                nameView?.let { add(it) }
                getTitleView()?.let { add(it) }
                subtitleView?.let { add(it) }
                getImageView()?.let { add(it) }
                previewView?.let { add(it) }
                footerView?.let { add(it) }
            }
        }

        /**
         * Every getter defaults to null, so bind skips any view a subclass does not override.
         */
        open val container: ViewGroup? get() = null

        open val nameView: TextView? get() = null

        open fun getTitleView(): TextView? {
            return null
        }

        open val subtitleView: TextView? get() = null

        open val previewView: ImageView? get() = null

        open val callback: Consumer2<TaggedValue<SessionRequest>>? get() = null

        open val footerView: View? get() = null

        open val actionView: View? get() = null

        open val rootGroup: ViewGroup? get() = null

        open fun getImageView(): ImageView? {
            return null
        }

        override fun bind(overlay: AbstractOverlayView) {
            val feed = overlay.viewState

            // A destroyed overlay returns early: no view is updated, no listener is set, and
            // attach is never called.
            if (overlay.isDestroyed()) {
                rootGroup?.visibility = View.GONE
                return
            }
            rootGroup?.visibility = View.VISIBLE

            // A view may have only one parent, and addView throws if it already has one. Clearing
            // the feed view's previous parent, which also drops that parent's other children, lets
            // a recycled holder take it over.
            container?.let { container ->
                container.removeAllViews()

                (feed.view.parent as? ViewGroup)?.removeAllViews()
                container.addView(feed.view)
            }

            // The fields map as follows: nameView shows title, the title view shows subtitle, and
            // subtitleView shows caption.
            nameView?.also {
                it.text = feed.title
            }

            getTitleView()?.also {
                it.text = feed.subtitle
            }

            subtitleView?.also {
                it.text = feed.caption
            }

            getImageView()?.also {
                DelegatingImageLoader.instance.loadIntoView(it, feed.buttonText)
            }

            previewView?.also {
                val bitmap = feed.image
                // A missing or recycled bitmap cannot be drawn, so the preview is hidden rather
                // than left showing a stale image.
                if (bitmap != null && !bitmap.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                } else {
                    it.visibility = View.GONE
                }
            }

            actionView?.also {
                // The listener is replaced on each bind and reads clickListener at click time; if
                // clickListener is null, a click does nothing.
                it.setOnClickListener {
                    feed.clickListener?.onClick(it)
                }
            }

            val parent = rootGroup
            parent?.also {
                // When the root group is already attached, rendering happens at once. Otherwise
                // the listener defers it to the first attach and then removes itself, so it fires
                // only once.
                if (ViewCompat.isAttachedToWindow(it)) {
                    overlay.render()
                    feed.viewProvider?.accept(it, itemViews)
                } else {
                    it.addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                                parent.removeOnAttachStateChangeListener(this)
                                overlay.render()
                                feed.viewProvider?.accept(parent, itemViews)
                            }

                            override fun onViewDetachedFromWindow(v: View) {

                            }
                        })
                }
            }

            // The property is copied to a local so the null check smart-casts and the open getter
            // is read only once.
            val callback = this.callback
            if (parent != null && callback != null) {
                overlay.attach(parent, callback)
            }
        }
    }
}
