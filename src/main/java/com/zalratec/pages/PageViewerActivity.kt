/*
 * Shows a full-screen page whose content AdLoader loads into the layout's container, and reports
 * each outcome to a callback supplied by the caller. The companion's startActivity keeps the
 * callback in the shared static pageCache, keyed by pageId, and launches the activity with a
 * PageRequest extra. initData reads the request and, after one second, calls loadPage, which takes
 * the callback out of pageCache and starts loading. bindPage configures the SessionRequest and
 * handleLoadResult routes status updates. onDestroy sends the final outcome at most once: either
 * the stored result or a built error.
 */
package com.zalratec.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.tracking.AdLoader
import app.ads.container.ViewGroupAdHost
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.core.common.ui.AdReport
import app.ui.binding3.BaseBindingActivity
import app.keyboard.StatusBarHelper
import app.keyboard.StoredValue
import app.core.view.binding.pages.ActivityPageViewerBinding
import app.support.text.codec.impl.ObfuscatedHelper
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import com.qq.e.base.IOutApp
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageViewerActivity : BaseBindingActivity<ActivityPageViewerBinding, AdReport>(), IOutApp {
    /**
     * Holds a success or error result until onDestroy, so the callback gets it only after the
     * activity has finished.
     */
    private var pendingResult: TaggedValue<SessionRequest>? = null

    private var request: PageRequest? = null

    /**
     * Filled from pageCache in loadPage. onDestroy nulls it before invoking it, so the final
     * delivery happens at most once per instance.
     */
    private var resultCallback: Consumer2<TaggedValue<SessionRequest>>? = null

    /**
     * Stays false until the first onResume, which lets onResume tell a later return apart from the
     * first display.
     */
    private var resumed = false

    var viewCache4: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Sent as a Parcelable intent extra. finished becomes true once a loading status arrives. That
     * stops onResume from closing the page and chooses the reason text in onDestroy.
     */
    @Parcelize
    data class PageRequest(
        var pageId: String,
        var showToolbar: Boolean = true,
        var finished: Boolean = false,
        var sourceUrl: String? = null,
        var title: String? = null,
        var backgroundColor: Int = 0  // 0 means use default
    ) : Parcelable

    private fun loadPage() {
        val r = request
        val pageId = r?.pageId
        if (r == null || pageId.isNullOrEmpty()) {
            StoredValue.STORAGE_TYPE.log(
                StringDecoder.decode(byteArrayOf(), 199),
                ObfuscatedHelper.decode(byteArrayOf(), 255) + r +
                    StringDecoder.decode(byteArrayOf(), 217) + pageId +
                    StringDecoder.decode(byteArrayOf(), 107),
            )
            finish()
            return
        }
        // A missing callback ends the activity before anything is loaded, for example when no
        // startActivity call stored one for this pageId.
        resultCallback = pageCache[r.pageId]
        if (resultCallback == null) {
            StoredValue.STORAGE_TYPE.log(
                ObfuscatedHelper.decode(byteArrayOf(), 96),
                StringDecoder.decode(byteArrayOf(), 78)
            )
            finish()
            return
        }
        // Removing the entry lets startActivity accept a new request for the same pageId. Until
        // then, duplicates are rejected there.
        pageCache.remove(r.pageId)
        val adLoader = AdLoader.getInstance()
        val adHost = ViewGroupAdHost(binding.container)

        // The first lambda configures each SessionRequest before loading. The second receives
        // every status update.
        adLoader.loadWithConfig(
            pageId,
            adHost,
            this,
            { bindPage(r, it) },
            { handleLoadResult(r, it) }
        )
    }

    private fun bindPage(r: PageRequest, it: SessionRequest) {
        it.sourceConfig = FullNativeRender()
        val sourceUrl = r.sourceUrl
        val title = r.title
        StoredValue.STORAGE_TYPE.log(
            StringDecoder.decode(byteArrayOf(), 247),
            ObfuscatedHelper.decode(byteArrayOf(), 40) + sourceUrl +
                ObfuscatedHelper.decode(byteArrayOf(), 65) + title,
        )
        // Parameters are set only when both the URL and the title are non-empty. Otherwise the
        // request keeps just the FullNativeRender config.
        if (sourceUrl.isNullOrEmpty() || title.isNullOrEmpty()) {
            return
        }
        it.putParam(sourceUrl, title)
    }

    private fun handleLoadResult(r: PageRequest, result: TaggedValue<SessionRequest>) {
        StoredValue.STORAGE_TYPE.log(
            ObfuscatedHelper.decode(byteArrayOf(), 232),
            ObfuscatedHelper.decode(
                byteArrayOf(),
                193
            ) + result
        )
        // Updates that arrive after finishing are dropped here. onDestroy still reports the
        // outcome.
        if (isFinishing || isDestroyed) {
            return
        }
        // A loading status hides the toolbar, marks the request finished and is then forwarded.
        // Success or error is stored and the activity finishes, so onDestroy delivers it. Any
        // other type is forwarded unchanged.
        when (result.target) {
            AdActionType.loading -> {
                binding.toolbar.visibility = View.GONE
                r.finished = true
            }

            AdActionType.success, AdActionType.error -> {
                pendingResult = result
                finish()
                return
            }

            else -> {
            }
        }
        resultCallback?.accept(result)
    }

    override fun setupViews() {
        val window = window
        StatusBarHelper.setImmersiveFlags(window)
        actionBar?.hide()
        supportActionBar?.hide()

        // 根据配置设置背景色
        val channelBg = request?.backgroundColor ?: 0
        if (channelBg != 0) {
            window?.setBackgroundDrawable(ColorDrawable(channelBg))
        }

        // 根据 showToolbar 决定是否显示 toolbar
        if (request?.showToolbar == false) {
            binding.toolbar.visibility = View.GONE
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 218))
        request = parcelableExtra as? PageRequest
        // The one-second delay runs in lifecycleScope and is cancelled if the activity is
        // destroyed first. The inner MainScope launch is not tied to the lifecycle.
        lifecycleScope.launch {
            delay(1000)
            MainScope().launch {
                loadPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val callback = resultCallback
        resultCallback = null
        if (callback != null) {
            // The reason differs depending on whether a loading status was ever reached.
            val reason = if (request?.finished == true) {
                StringDecoder.decode(byteArrayOf(), 70)
            } else {
                StringDecoder.decode(byteArrayOf(), 128)
            }
            var message = pendingResult
            // With no stored result, an error is built from the pageId, or from an empty string
            // when there is no request.
            if (message == null) {
                val sessionRequest = SessionRequest(request?.pageId ?: "")
                message = TaggedValue(sessionRequest, AdActionType.error, reason)
            }
            callback.accept(message)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the request again and schedules another delayed loadPage.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // A second or later resume closes the page unless loading was reached, for example when
        // the user leaves and comes back before the page appears.
        if (request?.finished != true && resumed) {
            finish()
        }
        resumed = true
    }

    companion object {
        @JvmField
        val extraKey: String = StringDecoder.decode(byteArrayOf(), 202)

        private val TAG = StringDecoder.decode(byteArrayOf(), 73)

        private val pageCache = HashMap<String, Consumer2<TaggedValue<SessionRequest>>?>()

        fun startActivity(
            context: Context,
            request: PageRequest,
            c: Consumer2<TaggedValue<SessionRequest>>?,
        ) {
            // Only one pending request per pageId is allowed. A duplicate gets an immediate error
            // with an empty SessionRequest and nothing is launched. A stored null callback reads
            // as absent, so it does not block a new request.
            if (pageCache[request.pageId] != null) {
                c?.accept(
                    TaggedValue(
                        SessionRequest(""),
                        AdActionType.error,
                        ObfuscatedHelper.decode(
                            byteArrayOf(),
                            165
                        )
                    )
                )
                return
            }
            pageCache[request.pageId] = c
            val intent = Intent(context, PageViewerActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 184), request)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.fdm

    override fun setupListeners() {
    }

    override fun createViewModel(): AdReport {
        return ViewModelProvider(this)[AdReport::class.java]
    }

    override fun clearViewCache() {
        viewCache4.clear()
    }

    /**
     * Only non-null lookups are cached, so a missing id is searched again on every call.
     */
    override fun findCachedView(id: Int): View? {
        val cached = viewCache4[id]
        if (cached != null) return cached
        val view = findViewById<View?>(id)
        view?.let { viewCache4[id] = it }
        return view
    }
}
