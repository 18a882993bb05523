/*
 * Shows one Fragment, taken from an instance held in the memory cache or, failing that, built by
 * reflection from the class named in this activity's manifest meta-data. resolveFragment fills
 * currentFragment and is triggered by openRouteFragment and onBackHandled. onCreate commits that
 * fragment into containerViewId only when checkReady passes and a fragment is already resolved.
 * Toolbar navigation and the back dispatcher share popBackStackOrFinish, and found views are
 * memoized in viewCache6.
 */
package com.velraria.info

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.log.LogFacade
import app.strings.codec.impl.core.StringDecoder
import app.storage.cache.MemoryCache as InstanceCache
import com.chi.lp.TextDecoder
import com.jcx.SharpMag.R

/**
 * Fragment 容器 Activity
 * 从实例缓存或 meta-data 中的全限定类名加载 Fragment 并展示
 */
open class FragmentHostActivity : BaseActivity() {

    companion object {
        @JvmField
        val LOOKUP_KEY = StringDecoder.decode(byteArrayOf(), 143)
        @JvmField
        val EXTRA_KEY: String = TextDecoder.decode(byteArrayOf(), 227)
    }

    private var currentFragment: Fragment? = null
    /**
     * Only transactions committed after setContainerId see a new value.
     */
    private var containerViewId: Int = android.R.id.content

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val toolbar = findViewById<Toolbar>(R.id.i20)
        toolbar?.setNavigationOnClickListener { popBackStackOrFinish() }

        // This enabled callback sends back presses to popBackStackOrFinish instead of letting the
        // activity finish directly.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@FragmentHostActivity.popBackStackOrFinish()
            }
        })

        if (!checkReady()) {
            handleNotReady()
        } else if (currentFragment != null) {
            // The class name serves as the transaction tag, so the fragment can later be found
            // with findFragmentByTag.
            supportFragmentManager.beginTransaction()
                .replace(containerViewId, currentFragment!!, currentFragment!!::class.java.name)
                .commit()
        }
    }

    fun setContainerId(containerId: Int) {
        this.containerViewId = containerId
    }

    /**
     * 从 InstanceCache 获取 Fragment 或通过反射创建
     */
    private fun resolveFragment() {
        InstanceCache.getInstance()
        val cached = InstanceCache.getInstance().get(StringDecoder.decode(byteArrayOf(), 8))
        // A cached object that is not a Fragment counts as a miss.
        currentFragment = cached as? Fragment
        if (currentFragment == null) {
            val _timerBlockName = StringDecoder.decode(byteArrayOf(), 168)
            val _timerStart = System.currentTimeMillis()
            val _timerBlock = {
            val activityInfo = try {
                packageManager.getActivityInfo(
                    ComponentName(this, this@FragmentHostActivity.javaClass),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                // A failed lookup yields null, which leaves currentFragment null instead of
                // throwing.
                null
            }
            val className = activityInfo?.metaData?.getString(StringDecoder.decode(byteArrayOf(), 202))
            if (!className.isNullOrEmpty()) {
                currentFragment = try {
                    val kotlinClass = Class.forName(className)
                    // This needs a public no-argument constructor. A missing class, a missing
                    // constructor or a non-Fragment type all end as null.
                    kotlinClass.getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            }
            _timerBlock()
            val _timerElapsed = System.currentTimeMillis() - _timerStart
            LogFacade.getTaggedLogger(TextDecoder.decode(byteArrayOf(), 212)).debug("[$_timerBlockName" + StringDecoder.decode(byteArrayOf(), 34) + _timerElapsed + TextDecoder.decode(byteArrayOf(), 248))
        }
    }

    override fun openRouteFragment() {
        resolveFragment()
    }

    fun getCurrentFragment(): Fragment? = currentFragment

    fun getContainerViewId(): Int = containerViewId

    private fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onBackHandled(): Boolean {
        // The fragment is re-resolved, and the back press is reported handled whenever the cache
        // or meta-data supplied a fragment.
        resolveFragment()
        if (currentFragment != null) return true
        return false
    }

    private val viewCache6 = mutableMapOf<Int, View?>()
    /**
     * Only non-null views are cached, so an id absent from the layout triggers a fresh
     * findViewById on each call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache6[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache6[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache6.clear()
    }
}
