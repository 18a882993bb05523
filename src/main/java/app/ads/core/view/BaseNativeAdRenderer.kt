/*
 * Base for native ad layouts: a subclass supplies the root view and overrides whichever slot
 * properties it has, and createView fills each non-null slot from the AdInitListener item. Each
 * filled slot except the close view is recorded in registerViews and its view id stored as an
 * extra on the item. registerView later hands the host and that list to the item's viewProvider,
 * so createView must run first. The built view is held only through a SoftReference set by
 * setView, so getView may return null once it is reclaimed.
 */
package app.ads.core.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ads.core.types.AdInitListener
import app.common.function.Consumer2
import app.image.loader.DelegatingImageLoader
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import java.lang.ref.SoftReference

open abstract class BaseNativeAdRenderer : AdViewBase {

    private var viewRef: SoftReference<View>? = null
    /**
     * Views filled by the latest createView call, read later by registerView.
     */
    private val registerViews = ArrayList<View>()

    override fun getView(): View? = viewRef?.get()

    abstract fun getRoot(context: Context, host: ViewGroup, item: AdInitListener): View

    override fun createView(context: Context, host: ViewGroup, item: AdInitListener): View {
        // Clearing first keeps views from an earlier call from being registered twice.
        registerViews.clear()
        val root = getRoot(context, host, item)
        item.putExtra(TextDecoder.decode(byteArrayOf(), 163), layoutId)

        // The item's own view is moved into this slot; every child of its current parent is
        // removed first, since a View that still has a parent cannot be added to another one.
        mediaContainer?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 250), it.id)
            it.removeAllViews()
            val parent = item.view.getParent()
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            it.addView(item.view)
        }

        titleView?.let {
            registerViews.add(it)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 74), it.id)
            it.text = item.title
        }

        descView?.let {
            registerViews.add(it)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 174), it.id)
            it.text = item.subtitle
        }

        actionButtonView?.let {
            registerViews.add(it)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 72), it.id)
            it.text = item.caption
        }

        iconView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 161), it.id)

            // The icon is loaded from item.buttonText, not from an image field of the item.
            DelegatingImageLoader.instance.loadIntoView(it, item.buttonText, 0, 0, 0, 0)
        }

        logoView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 255), it.id)

            val logoBitmap = item.image
            // A missing or recycled bitmap leaves the logo's visibility unchanged, so the layout's
            // default decides whether it shows.
            if (logoBitmap != null && !logoBitmap.isRecycled) {
                it.visibility = View.VISIBLE
                it.setImageBitmap(logoBitmap)
            }
        }

        markView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 103), it.id)

            // The mark is shown only when item.note equals this decoded constant; any other value,
            // including null, hides it.
            if (item.note == StringDecoder.decode(byteArrayOf(), 243)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // The close view is neither registered nor stored as an extra; its clicks go to the item's
        // clickListener.
        closeView?.let {
            it.setOnClickListener(ClickDelegate(item))
        }

        return root
    }

    /**
     * Passes the views collected by the latest createView; if viewProvider is null, nothing is
     * bound.
     */
    override fun registerView(context: Context, host: ViewGroup, item: AdInitListener) {
        //进行绑定容器
        val consumer2 = item.viewProvider
        consumer2?.accept(host, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    /**
     * If the host is already laid out with no pending layout request, the consumer gets true at
     * once; otherwise a listener waits for the next layout pass and removes itself before calling,
     * so the consumer fires once and never gets false.
     */
    override fun showConsumer(host: ViewGroup, consumer2: Consumer2<Boolean>) {
        if (ViewCompat.isLaidOut(host) && !host.isLayoutRequested) {
            consumer2.accept(true)
        } else {
            host
                .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        consumer2.accept(true)
                    }
                })
        }
    }


    /**
     * Every slot defaults to 0 or null, so a subclass that overrides none of them gets only its
     * root view built and the layout id extra set.
     */
    open val layoutId: Int
        get() = 0

    open val closeView: View?
        get() = null

    open val markView: View?
        get() = null

    open val titleView: TextView?
        get() = null

    open val descView: TextView?
        get() = null

    open val iconView: ImageView?
        get() = null

    open val logoView: ImageView?
        get() = null


    open val mediaContainer: ViewGroup?
        get() = null


    open val actionButtonView: TextView?
        get() = null


    /**
     * When the item has no clickListener, the click does nothing.
     */
    protected class ClickDelegate(val item: AdInitListener) : View.OnClickListener {
        override fun onClick(view: View) {
            item.clickListener?.onClick(view)
        }
    }

    companion object {
        private val TAG: String = TextDecoder.decode(byteArrayOf(), 254)
    }
}
