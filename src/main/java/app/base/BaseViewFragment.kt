package app.base

import android.view.View
import app.base.view.ViewCacheOwner
import app.lifecycle.rx.bridge.LifecycleDisposable

/**
 * A fragment base that caches found views in its own cachedViews map, which it clears when the
 * view is destroyed. observeState hands out transformers from a LifecycleDisposable that is made
 * lazily for this fragment.
 */
abstract class BaseViewFragment : BaseFragment(), ViewCacheOwner {

    @JvmField
    var cachedViews: MutableMap<Int, View> = mutableMapOf()

    private val lifecycleHolder by lazy { LifecycleDisposable(this) }

    /**
     * Runs block only when the host activity is a T. It returns the activity cast to T, or null.
     */
    inline fun <reified T : Any> withActivity(block: (T) -> Unit): T? {
        val activity = activity
        if (activity is T) {
            block(activity)
        }
        return activity as? T
    }


    override fun <T : Any> observeState(): LifecycleDisposable.UntilTransformer<T> {
        return lifecycleHolder.untilDestroyed()
    }

    override fun findCachedView(id: Int): View? {
        return cachedViews[id] ?: view?.findViewById<View>(id)?.also {
            cachedViews[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

}
