/*
 * Hosts one fragment chosen by a route string passed in the launching intent. On first creation
 * initData reads that extra, asks createFragmentForRoute for a fragment and places it in the
 * window's content view through FragmentNavigator. When there is no route or no fragment,
 * popBackStackOrFinish runs instead.
 */
package com.zalvitix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.impl.TextCipher
import app.ui.base.BaseBindingActivity as BaseVmActivity
import app.mvvm.base.binding.EmptyBinding
import app.mvvm.base.route.createFragmentForRoute
import app.ui.viewmodel.AlbumListViewModel
import app.support.report.FragmentNavigator
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class FragmentHostActivity : BaseVmActivity<EmptyBinding, AlbumListViewModel>(R.layout.ly9) {
    override fun createViewModel(): AlbumListViewModel {
        return ViewModelProvider(this).get(AlbumListViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Skipped on recreation, because the fragment manager restores the earlier fragment itself
        // and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val routePath = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 61))
            var fragment: Fragment? = null
            routePath?.let {
                fragment = createFragmentForRoute(this, it)
            }
            fragment?.let { frag ->
                val containerId = getContainerId()
                val fragmentManager = supportFragmentManager
                 FragmentNavigator.replaceFragment(fragmentManager, frag, containerId)
            } ?: run {
                popBackStackOrFinish()
            }
        }
    }

    fun getContainerId(): Int {
        return android.R.id.content
    }

    fun popBackStackOrFinish() {
        val fragmentManager = supportFragmentManager
        // With an empty back stack there is nothing to show, so the activity closes.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        init {
            TextCipher.decode(byteArrayOf(), 110)
            TextCipher.decode(byteArrayOf(), 234)
        }
    }
}
