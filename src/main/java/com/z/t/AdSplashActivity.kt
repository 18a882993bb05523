/*
 * Receives an array of placement strings as an intent extra, waits one second, then asks AdLoader
 * to load every placement into the binding's cancelable container using a native renderer. Each
 * load callback raises a shared counter on SESSION_CREATED or FALLBACK results, and the activity
 * finishes once that counter equals the array size. Window setup, layout id and a per-id view
 * cache are supplied through base-class hooks.
 */
package com.z.t

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.text.codec.StringCipher
import app.core.common.ui.AdReport
import app.ui.binding3.BaseBindingActivity
import analytics.tracking.AdLoader
import app.ads.container.ViewGroupAdHost
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.image.logging.TaggedLogger
import app.keyboard.StatusBarHelper
import app.keyboard.StoredValue
import app.lib.ui.databinding.splash.AdError2
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import com.qq.e.base.IOutApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 依次加载传入的每个广告位，
 * 全部返回结果后关闭页面
 */
class AdSplashActivity : BaseBindingActivity<AdError2, AdReport>(), IOutApp{
    /**
     * Filled lazily by findCachedView and emptied by clearViewCache.
     */
    val viewCache11 = mutableMapOf<Int, View>()
    private var loadedCount = 0
    /**
     * Stays null if the extra is absent; then loadAll does nothing and the null size never equals
     * loadedCount, so finishIfDone never finishes.
     */
    private var urls: Array<String>? = null
    companion object {
        @JvmField
        val defaultTag: String = StringCipher.decode(byteArrayOf(), 213)
        private val suffixText: String = StringCipher.decode(byteArrayOf(), 196)

        /**
         * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, because Android needs a new
         * task when starting an activity from those.
         */
        fun startActivity(context: Context, ss: Array<String>) {
            val intent = Intent(context, AdSplashActivity::class.java).apply {
                putExtra(StringCipher.decode(byteArrayOf(), 158), ss)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

        /**
         * 设置原生渲染器
         */
        private fun renderAd(tag: SessionRequest) {
            // Passed as the configure step for every placement, so each request gets its own
            // FullNativeRender.
            tag.sourceConfig = FullNativeRender()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        urls = intent.getStringArrayExtra(StringDecoder.decode(byteArrayOf(), 240))
        // The one-second delay is cancelled if the lifecycle ends first; the loading runs in a
        // separate MainScope that is not bound to this lifecycle.
        lifecycleScope.launch {
            delay(1000)
            // 加载广告
            MainScope().launch {
                loadAll()
            }
        }
    }

    private fun finishIfDone() {
        TaggedLogger.log(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 245), "${StringDecoder.decode(byteArrayOf(), 200)}$loadedCount${StringCipher.decode(byteArrayOf(), 158)}${urls?.size}")
        // With three placements, the page closes on the third counted result; a placement
        // reporting twice would be counted twice.
        if (loadedCount == urls?.size) {
            finish()
        }
    }

    private fun loadAll() {
         // Loads are started back to back without waiting for results, each with its own
         // ViewGroupAdHost over the same container.
         urls?.forEach { url ->
            AdLoader.getInstance().loadWithConfig(
                placementId = url,
                eventListener = ViewGroupAdHost(binding.cancelable),
                lifecycleOwner = this,
                configure = ::renderAd,
                callback = { result ->
                   onLoadResult(this, result)
               }
           )
       }
   }

    private fun onLoadResult(activity: AdSplashActivity, result: TaggedValue<SessionRequest>) {
        TaggedLogger.log(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 111), "${StringCipher.decode(byteArrayOf(), 103)}$result")

        // Results arriving after the page is closing are dropped and not counted.
        if (activity.isFinishing || activity.isDestroyed) return

        // Created and fallback both count as finished; any other result type leaves the counter
        // unchanged.
        when (result.target) {
            AdActionType.SESSION_CREATED -> {
                    activity.loadedCount++
                activity.finishIfDone()
            }

            AdActionType.FALLBACK -> {
                activity.loadedCount++
                activity.finishIfDone()
            }

            else -> {}
        }
   }

    override fun createViewModel(): AdReport {
        return ViewModelProvider(this).get(AdReport::class.java)
    }

    override fun setupWindow() {
        StatusBarHelper.setImmersiveFlags(window)
        actionBar?.hide()
        supportActionBar?.hide()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fdm
    }

    override fun clearViewCache() {
        viewCache11.clear()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache11.getOrPut(id) {
            // When the view is missing, the non-local return gives null before anything is stored,
            // so later calls look it up again.
            findViewById<View?>(id)?.also { viewCache11[id] = it } ?: return null
        }
    }

    override fun onResumed() {

    }
}
