package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import androidx.lifecycle.lifecycleScope
import app.base.view.ViewCacheOwner
import core.framework.module.common.support.ActivityContract
import app.lifecycle.rx.bridge.LifecycleDisposable

abstract class BaseActivity : AdInitListener(), ViewCacheOwner {

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private val lifecycleHolder by lazy { LifecycleDisposable(this) }

    override fun <T : Any> observeState(): LifecycleDisposable.UntilTransformer<T> {
        return lifecycleHolder.untilDestroyed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        (this as? ActivityContract)?.setupUi()
        initWindowAndToolbar(savedInstanceState)
        openRouteFragment()
    }

    /** A routed page's window and toolbar, before its fragment. */
    open fun initWindowAndToolbar(savedInstanceState: Bundle?) = Unit

    /** Shows the fragment a routed page was started for. */
    open fun openRouteFragment() = Unit

    /** Whether the page has what it shows; one that has not is left by [handleNotReady]. */
    open fun checkReady(): Boolean = true

    open fun handleNotReady() = finish()

    /** The page's own back step; true when it took the back press. */
    open fun onBackHandled(): Boolean = false

    /** Sets the content view; a binding page inflates its binding here. */
    open fun setupBinding() = Unit

    /**
     * 保存状态后，通过 ExposeXApp 从 outState 中移除实例数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        ExposeXApp.removeSaveInstance(outState)
    }

    /** The page's coroutine scope, cancelled when the activity is destroyed. */
    val scope get() = lifecycleScope

    /** Leaves the page (the web page's back once its history is spent). */
    open fun exitPage() = finish()

    /** A toolbar's back arrow: the same as the system back. */
    open fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

}
