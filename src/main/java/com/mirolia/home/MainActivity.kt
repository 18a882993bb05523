/*
 * Hosts two routed fragments in top and bottom containers, but only once a Navigator.RouteRequest
 * has been handed over through the shared InstanceCache. onCreate reads the request under a
 * decoded key, copies it onto this activity with copyToRequest, and stores it again under a second
 * key. It then builds both fragments with the ARouter launcher and swaps them in. Activity results
 * are passed on to a lazily created WebViewModel.
 */
package com.mirolia.home

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

import app.common.util.text.cipher.ObfuscatedHelper
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.base.BaseViewFragment
import app.feature.page.Navigator
import app.feature.page.WebViewModel
import app.storage.cache.MemoryCache as InstanceCache
import app.base.BaseActivity
import core.framework.module.common.support.ActivityContract

class MainActivity : BaseActivity(), ActivityContract {
    private val topContainerId = R.id.top_container
    private val bottomContainerId = R.id.bottom_container
    @JvmField
    var firstTag = ""
    @JvmField
    var secondTag = ""
    @JvmField
    var thirdTag = ""
    @JvmField
    var ready = false
    @JvmField
    var keyName = ObfuscatedHelper.decode(byteArrayOf(), 212)
    /**
     * Created on first use with NewInstanceFactory, so WebViewModel must have a no-argument
     * constructor; it is scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[WebViewModel::class.java]
    }

    override fun setupUi() {
        setContentView(R.layout.activity_main)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val instanceCache = InstanceCache
        // The instance getter is called once on its own before the lookup.
        instanceCache.getInstance()
        //这个返回值是请求参数
        val request = instanceCache.getInstance().get(
            ObfuscatedHelper.decode(
                byteArrayOf(),
                234
            )
        ) as? Navigator.RouteRequest
        // A missing cache entry and an entry of another type both give null here, and the activity
        // then closes before any fragment is built.
        if (request == null) {
            finish()
            return
        }
        request.copyToRequest(this)
        instanceCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 41), request)

        // The plain casts throw if a route resolves to null or to something that is not a
        // BaseViewFragment.
        val topFragment =
            Router.getInstance().build(ObfuscatedHelper.decode(byteArrayOf(), 146))
                .navigation() as BaseViewFragment
        val bottomFragment = Router.getInstance().build(
            StringDecoder.decode(
                byteArrayOf(),
                150
            )
        ).navigation()
                as BaseViewFragment

        replaceFragment(topFragment, topContainerId)
        replaceFragment(bottomFragment, bottomContainerId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    private fun replaceFragment(fragment: BaseViewFragment, fragmentId: Int) {
        supportFragmentManager.beginTransaction().run {
            replace(fragmentId, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // commit() schedules the transaction instead of running it at once, so the fragments
            // attach after onCreate returns.
            commit()
        }
    }
}
