package com.zalvitix

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.impl.TextCipher
import app.mvvm.base.activity.BaseVmActivity
import app.mvvm.base.binding.EmptyBinding
import app.mvvm.base.route.createFragmentForRoute
import app.mvvm.base.viewmodel.AlbumListViewModel
import app.mvvm.fragment.FragmentLoader
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class FragmentHostActivity : BaseVmActivity<EmptyBinding, AlbumListViewModel>(R.layout.ly9) {
    override fun createViewModel(): AlbumListViewModel {
        return ViewModelProvider(this).get(AlbumListViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val routePath = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 61))
            var fragment: Fragment? = null
            routePath?.let {
                fragment = createFragmentForRoute(this, it)
            }
            fragment?.let { frag ->
                val containerId = getContainerId()
                val fragmentManager = supportFragmentManager
                 FragmentLoader.load(fragmentManager, frag, containerId)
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
