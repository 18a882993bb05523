/*
 * A fragment base that inflates its root view once and keeps it across view re-creation. The
 * viewInflated flag tells later callbacks whether the current pass inflated a fresh view or reused
 * the kept one. Resume and pause go to any LifecycleListener held in lifecycleListener, and each
 * resume also runs resumeTrigger, which leads to onDeferredResume. Found views are cached until
 * the view is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.task.ResumeTask
import com.chi.lp.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment : Fragment(), PageNameProvider {

    /**
     * True only when the latest onCreateView inflated a new view. False when it returned the kept
     * rootView.
     */
    var viewInflated = false

    var rootView: View? = null

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    val resumeTrigger = ResumeTrigger()

    /**
     * Notified only while it holds a LifecycleListener. Any other value is ignored.
     */
    var lifecycleListener: AtomicReference<Any> = AtomicReference()

    @LayoutRes
    abstract fun getLayoutId(): Int

    fun getFragmentScope(): CoroutineScope = lifecycleScope

    /**
     * Falls back to the fragment scope when there is no view, because viewLifecycleOwner throws
     * without one.
     */
    fun getViewScope(): CoroutineScope = if (view != null) viewLifecycleOwner.lifecycleScope else getFragmentScope()

    override fun getPageName(): String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        onPrepare(savedInstanceState)

        // Runs only on a fresh inflation, so a reused root view does not get this setup again.
        if (viewInflated) {
            onActivityReady(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // 在恢复之前从保存的状态中移除该条目
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 147))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView?.let {

            // The kept view may still sit in its former container. A view can have only one
            // parent, so it is detached first, and adding it elsewhere would otherwise throw.
            viewInflated = false

            (it.parent as? ViewGroup)?.removeView(it)

            return it
        }

        val layoutId = getLayoutId()

        // A layout id of zero or less switches to inflateCustomView. Its default returns null, so
        // such a fragment has no view unless it overrides that method.
        rootView = if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            inflateCustomView(inflater, container)
        }

        viewInflated = true

        return rootView
    }

    override fun onPause() {
        super.onPause()

        (lifecycleListener.get() as? LifecycleListener)?.onPaused(this)
    }

    override fun onResume() {
        super.onResume()

        (lifecycleListener.get() as? LifecycleListener)?.onResumed(this)

        resumeTrigger.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called with false on reuse, so a subclass can tell the two cases apart.
        // onViewInitialized follows only when the view is new.
        onInflatedChanged(viewInflated)

        if (viewInflated) {
            onViewInitialized()
        }
    }

    open fun onPrepare(savedInstanceState: Bundle?) = Unit

    open fun onActivityReady(savedInstanceState: Bundle?) = Unit

    open fun onInflatedChanged(inflated: Boolean) = Unit

    abstract fun onViewInitialized()

    open fun onDeferredResume() = Unit

    open fun inflateCustomView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cached views are dropped with the view. Lookups after re-creation refill the cache from
        // the current view.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * An inner class, so onTrigger reaches this fragment's onDeferredResume.
     */
    inner class ResumeTrigger : ResumeTask() {

        override fun onTrigger() {
            onDeferredResume()
        }

    }

}
