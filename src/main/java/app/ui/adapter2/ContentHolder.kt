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
                getContainer()?.let { add(it) }
                getNameView()?.let { add(it) }
                getTitleView()?.let { add(it) }
                getSubtitleView()?.let { add(it) }
                getImageView()?.let { add(it) }
                getPreviewView()?.let { add(it) }
                getFooterView()?.let { add(it) }
            }
        }

        open fun getContainer(): ViewGroup? {
            return null
        }

        open fun getNameView(): TextView? {
            return null
        }

        open fun getTitleView(): TextView? {
            return null
        }

        open fun getSubtitleView(): TextView? {
            return null
        }

        open fun getPreviewView(): ImageView? {
            return null
        }

        open fun getCallback(): Consumer2<TaggedValue<SessionRequest>>? {
            return null
        }

        open fun getFooterView(): View? {
            return null
        }

        open fun getActionView(): View? {
            return null
        }

        open fun getRootGroup(): ViewGroup? {
            return null
        }

        open fun getImageView(): ImageView? {
            return null
        }

        override fun bind(overlay: AbstractOverlayView) {
            val feed = overlay.viewState

            if (overlay.isDestroyed) {
                getRootGroup()?.visibility = View.GONE
                return
            }

            getContainer()?.let { container ->
                container.removeAllViews()

                (feed.view.parent as? ViewGroup)?.removeAllViews()
                container.addView(feed.view)
            }

            getNameView()?.also {
                it.text = feed.title
            }

            getTitleView()?.also {
                it.text = feed.subtitle
            }

            getSubtitleView()?.also {
                it.text = feed.footer
            }

            getImageView()?.also {
                DelegatingImageLoader.getInstance().loadIntoView(it, feed.buttonText)
            }

            getPreviewView()?.also {
                val bitmap = feed.image
                if (bitmap != null && !bitmap.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                }
            }

            getActionView()?.also {
                it.setOnClickListener {
                    feed.clickListener?.onClick(it)
                }
            }

            val parent = getRootGroup()
            parent?.also {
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

            val callback = getCallback()
            if (parent != null && callback != null) {
                overlay.attach(parent, callback)
            }
        }
    }
}
