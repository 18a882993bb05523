package app.base.view

import android.view.View
import app.lifecycle.rx.bridge.LifecycleDisposable

/** A screen that keeps the views it looked up and ends its streams when it is destroyed. */
interface ViewCacheOwner {

    fun <T : Any> observeState(): LifecycleDisposable.UntilTransformer<T>

    fun findCachedView(id: Int): View?

    fun clearViewCache()
}
