/*
 * Hosts a single refresh-list fragment in the window's content view, set up from one string
 * argument carried in the intent. The static starter adds a new-task flag when it is called with
 * an Application context. When the instance is reused, onNewIntent stores the new intent and
 * rebuilds the fragment from it.
 */
package com.quanerel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.core.activity.BaseActivity
import app.keyboard.FragmentHelper
import news.feed.store.TokenStore
import app.image.logging.log
import app.refresh.list.RefreshListFragment
import app.security.strings.codec.impl.StringCipher
import com.chi.lp.StringDecoder

class FragmentHostActivity : BaseActivity() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 213)
        fun startActivity(context: Context, args: String) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            // An Application context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 176), args)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra or a missing intent becomes an empty string, so the fragment is still
        // created.
        val arg = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 176)) ?: ""

        TokenStore.log(StringDecoder.decode(byteArrayOf(), 162), StringCipher.decode(byteArrayOf(), 44) + arg)
        FragmentHelper.replaceFragment(supportFragmentManager, RefreshListFragment.newInstance(StringCipher.decode(byteArrayOf(), 209), arg), android.R.id.content)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initObserver() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView(null)
    }

}
