/*
 * Runs a full-screen activity that loads an ad for one keyed request and reports the outcome to a
 * callback supplied by the caller. startActivity stores the callback in a shared map under the
 * request key and launches the activity with the request as an extra. initData reads the request
 * back, and loadRequest takes the callback out of the map and asks AdLoader to load into the top
 * frame. Load events are passed on to the callback, and onDestroy sends one last event: the kept
 * failed or cancelled event, or a newly built failed one.
 */
package com.talvonix.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.common.text.encoding.internal.StringCodec
import analytics.tracking.AdLoader
import app.ads.container.ViewGroupAdHost
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.image.logging.TaggedLogger
import app.ui.binding.content.ProgressLayoutBinding
import app.common.function.Consumer2
import app.core.common.ui.AdReport
import app.ui.binding3.BaseBindingActivity
import app.keyboard.StatusBarHelper as AdEngine
import app.keyboard.StoredValue
import com.chi.lp.StringDecoder
import kotlinx.android.parcel.Parcelize

class AdLaunchActivity : BaseBindingActivity<ProgressLayoutBinding, AdReport>() {
    /**
     * The key finds the caller's callback. When showSpinner is false, setupWindow hides the bottom
     * frame. A backgroundColor of 0 leaves the window background as it is. The loading event sets
     * finishOnResume at runtime, which changes how onResume and onDestroy behave.
     */
    @Parcelize
    data class LaunchRequest(
        var key: String,
        var showSpinner: Boolean = true,
        var finishOnResume: Boolean = false,
        var title: String? = null,
        var subtitle: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable

    private var params: LaunchRequest? = null
    /**
     * Cleared at the start of delivery in onDestroy, so each taken callback gets at most one final
     * event from there.
     */
    private var callback: Consumer2<TaggedValue<SessionRequest>?>? = null
    /**
     * Stays false until the first onResume, so the first resume never finishes the activity.
     */
    private var resumed = false
    /**
     * Holds a failed or cancelled event so that onDestroy can report it instead of building a
     * generic failure.
     */
    private var result: TaggedValue<SessionRequest>? = null

    private fun loadRequest() {
        val params = this.params
        val key = params?.key
        // With no request or an empty key, nothing is taken from the map, so the activity finishes
        // and onDestroy reports nothing.
        if (params == null || key.isNullOrEmpty()) {
            TaggedLogger.log(StoredValue.ASSETS, StringCodec.decode(byteArrayOf(), 85), StringCodec.decode(byteArrayOf(), 16).toString() + params + StringDecoder.decode(byteArrayOf(), 236) + key + StringDecoder.decode(byteArrayOf(), 247))
            finish()
            return
        }

        // A null here means the key was never registered or was already taken, so the activity
        // closes without reporting.
        callback = pendingLaunches[key]
        if (callback == null) {
            TaggedLogger.log(StoredValue.ASSETS, StringCodec.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 252))
            finish()
            return
        }

        // Removing the entry lets startActivity accept a new launch with the same key.
        pendingLaunches.remove(key)
        AdLoader.getInstance().loadWithConfig(key, ViewGroupAdHost(binding.topFrame),this, LoadCallback(params),
            object : Consumer2<TaggedValue<SessionRequest>> {
                override fun accept(tagged: TaggedValue<SessionRequest>) {
                    TaggedLogger.log(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 179), StringDecoder.decode(byteArrayOf(), 37) + tagged)

                    // Events that arrive after the activity has begun finishing are dropped and do
                    // not reach the callback.
                    if (!isFinishing && !isDestroyed) {
                        when (tagged!!.target) {
                            // These return before the callback runs, so the caller receives them
                            // only once, from onDestroy.
                            AdActionType.failed, AdActionType.cancelled -> {
                                result = tagged
                                finish()
                                return
                            }
                            // Hides the spinner and sets finishOnResume, so later resumes no
                            // longer close the activity.
                            AdActionType.loading -> {
                                binding.bottomFrame.visibility = View.GONE
                                params.finishOnResume = true
                            }
                            else -> {}
                        }
                        callback?.accept(tagged)
                    }
                }
            })
    }

    /**
     * Configures each session before it loads. The title and subtitle become a parameter only when
     * both are non-empty; for example, a title "A" with a null subtitle adds nothing.
     */
    class LoadCallback(private val request: LaunchRequest) : Consumer2<SessionRequest> {
        override fun accept(context: SessionRequest) {
            context.sourceConfig = FullNativeRender()
            val title = request.title
            val subtitle = request.subtitle
            TaggedLogger.log(StoredValue.ASSETS, StringDecoder.decode(byteArrayOf(), 202), StringCodec.decode(byteArrayOf(), 106) + title + StringDecoder.decode(byteArrayOf(), 211) + subtitle)
            if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) context.putParam(title, subtitle)
        }
    }

    override fun onInit() {}

    override fun initData(savedInstanceState: Bundle?) {
        // The safe cast gives null when the extra is missing or has another type, and loadRequest
        // then finishes the activity.
        params = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 227)) as? LaunchRequest
        loadRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        val callback = this.callback
        this.callback = null
        if (callback != null) {
            // The message depends on whether a loading event was seen.
            val context:String = if (params != null && params!!.finishOnResume) {
                StringCodec.decode(byteArrayOf(), 165)
            } else {
                StringCodec.decode(byteArrayOf(), 171)
            }
            var tagged: TaggedValue<SessionRequest>? = this.result
            // With no kept event, builds a failed event from the request key, or from an empty key
            // when no request was read.
            if (tagged == null) {
                val key = params?.key ?: ""
                tagged = TaggedValue(SessionRequest(key), AdActionType.failed, context)
            }
            callback.accept(tagged)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Runs the init path again on the activity's own intent, replacing params and callback.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Until loading has been seen, any resume after the first one closes the activity.
        if ((params == null || !params!!.finishOnResume) && resumed) {
            finish()
        }
        resumed = true
    }

    override fun createViewModel(): AdReport {
        return ViewModelProvider(this).get(AdReport::class.java)
    }

    override fun setupWindow() {
        AdEngine.setImmersiveFlags(window)
        actionBar?.hide()
        supportActionBar?.hide()
        if (params != null) {
            val backgroundColor: Int = params!!.backgroundColor
            // Zero means no color was set, so the theme background stays.
            if (backgroundColor != 0) {
                window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
            }
        }
        if (params != null && !params!!.showSpinner) {
            binding.bottomFrame.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int {
        return com.jcx.SharpMag.R.layout.m4v
    }

    companion object {
        // Callbacks of launches whose activity has not taken them yet, by request key
        private var pendingLaunches: HashMap<String, Consumer2<TaggedValue<SessionRequest>?>?> =
            HashMap()
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 58)
        private val prefix = StringDecoder.decode(byteArrayOf(), 43)

        fun startActivity(context: Context, params: LaunchRequest, callback: Consumer2<TaggedValue<SessionRequest>?>?) {
            // A second launch with a key already in flight fails at once for the new caller and
            // leaves the first launch as it is.
            if (pendingLaunches[params.key] != null) {
                callback?.accept(TaggedValue(SessionRequest(""), AdActionType.failed, StringCodec.decode(byteArrayOf(), 160)))
                return
            }
            pendingLaunches[params.key] = callback

            val intent = Intent(context, AdLaunchActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 48), params)

            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
