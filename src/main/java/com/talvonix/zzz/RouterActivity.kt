/*
 * Hosts a routed fragment. openRouteFragment reads a path from the intent extras and asks the
 * router to build and navigate to it with the remaining extras. A Fragment result is swapped into
 * getContainerId(). A missing bundle, a missing path or a non-Fragment result instead pops the
 * back stack or finishes. Found views are memoized in viewCache2, which clearViewCache empties.
 */
package com.talvonix.zzz

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.support.report.AppLogger
import app.support.report.FragmentNavigator
import app.support.report.WindowBarUtils
import app.strings.codec.impl.core.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.chi.lp.TextDecoder
import com.jcx.SharpMag.R

open class RouterActivity : BaseActivity() {

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 15)
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }

    /**
     * Pops one transaction if any is stacked, and with an empty back stack closes the activity.
     */
    fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun initWindowAndToolbar(savedInstanceState: Bundle?) {
        WindowBarUtils.setTransparentStatusBar(window)
        val actionBar = findViewById<Toolbar>(R.id.i20)
    }

    override fun openRouteFragment() {
        val extras = intent.extras
        val targetFragment: Fragment? = if (extras == null) {
            AppLogger.logError(StringDecoder.decode(byteArrayOf(), 222), TextDecoder.decode(byteArrayOf(), 208))
            null
        } else {
            val targetPath = extras.getString(TextDecoder.decode(byteArrayOf(), 218))
            if (targetPath == null) {
                AppLogger.logError(StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 33))
                null
            } else {
                AppLogger.logWarning(TextDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 57) + targetPath)
                // One entry is removed before the bundle is forwarded, so that key is not passed
                // on to the routed target.
                extras.remove(StringDecoder.decode(byteArrayOf(), 5))
                val routerResult = Router.getInstance().build(targetPath).with(extras).navigation()
                // navigation() may return any object. Only a Fragment is kept, and anything else
                // becomes null and leads to popBackOrFinish below.
                if (routerResult is Fragment) routerResult else null
            }
        }
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 11), TextDecoder.decode(byteArrayOf(), 115) + targetFragment)
        if (targetFragment != null) {
            FragmentNavigator.replaceFragment(supportFragmentManager, targetFragment, getContainerId())
        } else {
            popBackOrFinish()
        }
    }

    private val viewCache2 = mutableMapOf<Int, View?>()
    /**
     * A cache miss falls back to findViewById and only non-null views are stored, so an id absent
     * from the layout is searched again on every call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache2[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache2[id] = view
            }
        }
        return view
    }

    /**
     * Subclasses override this to place the routed fragment somewhere other than the window
     * content root.
     */
    open fun getContainerId(): Int = android.R.id.content
}
