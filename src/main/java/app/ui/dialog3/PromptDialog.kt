/*
 * Shows a transparent, undimmed dialog that loads an ad for the configured key and relays the ad
 * flow's results to a caller callback. The config travels in the fragment arguments, while the
 * callback is set only by newInstance. onViewCreated decides whether to load; loadAd passes two
 * hooks, one that adjusts the outgoing session request and one that receives results. Dismissal is
 * reported once through onDismiss, after which the callback is cleared.
 */
package app.ui.dialog3

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import analytics.tracking.AdHelper
import app.activity.tracker.Switchable
import app.ad.splash.SplashAdView
import app.ads.container.ViewGroupAdHost
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.core.codec.TextDecoder
import app.databinding.DialogBinding
import app.support.report.AppLogger
import app.support.report.WindowBarUtils
import app.data.common.config.assets.AssetConstants
import app.ui.dialog.ViewCacheFragment
import com.chi.lp.StringDecoder
import kotlinx.android.parcel.Parcelize

class PromptDialog : ViewCacheFragment() {

    private lateinit var binding: DialogBinding
    // Kept in the arguments, so a dialog the system recreates shows with the same config.
    private val state: DialogConfig by lazy { requireArguments().getParcelable<DialogConfig>(ARG_CONFIG)!! }
    /**
     * Cleared after a final result or dismissal so the caller is notified at most once.
     */
    private var resultCallback: Consumer2<TaggedValue<SessionRequest>>? = null

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 64)

        private const val ARG_CONFIG = "config"

        @JvmStatic
        fun newInstance(config: DialogConfig, callback: Consumer2<TaggedValue<SessionRequest>>): PromptDialog {
            val dialog = PromptDialog()
            dialog.arguments = bundleOf(ARG_CONFIG to config)
            dialog.resultCallback = callback
            return dialog
        }

        @JvmStatic
        fun newInstance(key: String, cancelable: Boolean = true, callback: Consumer2<AdActionType>): PromptDialog {
            return newInstance(
                DialogConfig(key, cancelable, false, cancelable),
                ResultAdapter(callback)
            )
        }

        private fun handleResult(dialog: PromptDialog, result: TaggedValue<SessionRequest>) {
            AppLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 5),
                AssetConstants.ConfigSource.logPrefix() + StringDecoder.decode(byteArrayOf(), 166) + result.toString()
            )
            val activity = dialog.activity
            // Results are forwarded when there is no activity, or when the activity is neither
            // finishing nor destroyed; otherwise the dialog just closes without forwarding.
            if (!(activity != null && activity.isFinishing) && !(activity != null && activity.isDestroyed)) {
                dialog.resultCallback?.accept(result)
                val target = result.target
                when (target) {
                    // Loading keeps the dialog open: the fullscreen view is hidden, isLoading
                    // changes the tag later sent from onDismiss, and the loading view becomes
                    // clickable.
                    AdActionType.loading -> {
                        dialog.binding.fullscreen.visibility = View.GONE
                        dialog.state.isLoading = true
                        dialog.setupLoadingClick()
                        return
                    }
                    AdActionType.message -> {
                        // Message also keeps the dialog open, only disabling a Switchable host
                        // activity.
                        if (activity is Switchable) {
                            activity.setEnabled(false)
                        }
                        return
                    }
                    AdActionType.dismiss -> {
                    }
                    AdActionType.close -> {
                    }
                    else -> {
                        // Any other action leaves the dialog showing and the callback in place.
                        return
                    }
                }
                // Cleared before dismissing so onDismiss does not send a second dismiss result
                // after this one.
                dialog.resultCallback = null
                dialog.dismissAllowingStateLoss()
                return
            }
            dialog.dismissAllowingStateLoss()
        }

        private fun submitSession(dialog: PromptDialog, request: SessionRequest) {
            request.sourceConfig = SplashAdView()
            val message = dialog.state.message
            val title = dialog.state.title
            // Title and message are added only when both are non-empty; one alone is ignored.
            if (!message.isNullOrEmpty() && !title.isNullOrEmpty()) {
                request.putParam(message, title)
            }
        }

        private fun onCloseClick(dialog: PromptDialog, view: View) {
            AppLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 236),
                StringDecoder.decode(byteArrayOf(), 61)
            )
            // Clicks do nothing unless the config is fullscreen, which the key-based newInstance
            // never sets.
            if (dialog.state.fullscreen) {
                dialog.emitResult(-2)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun setupLoadingClick() {
        val cancelable = binding.loading
        val listener = View.OnClickListener { v -> onCloseClick(this, v) }
        cancelable.setOnClickListener(listener)
    }

    @Parcelize
    data class DialogConfig(
        val key: String,
        val cancelable: Boolean,
        val fullscreen: Boolean,
        val persistent: Boolean
    ) : Parcelable {
        var title: String? = null
        var message: String? = null
        var isLoading: Boolean = false

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 180) +
                    key +
                    TextDecoder.decode(byteArrayOf(), 42) +
                    cancelable +
                    TextDecoder.decode(byteArrayOf(), 85) +
                    fullscreen +
                    StringDecoder.decode(byteArrayOf(), 239) +
                    persistent +
                    ")"
        }
    }

    /**
     * Discards the request and tag of each result, keeping only the action.
     */
    class ResultAdapter(private val callback: Consumer2<AdActionType>) : Consumer2<TaggedValue<SessionRequest>> {
        override fun accept(result: TaggedValue<SessionRequest>) {
            callback.accept(result.target)
        }
    }

    private fun loadAd(key: String) {
        // The ad is hosted inside the binding's cancelable view group. Its hooks run on this
        // dialog instance, so binding must already be inflated when results arrive.
        AdHelper.get().loadWithConfig(
            key,
            ViewGroupAdHost(binding.cancelable),
            this,
            { request -> submitSession(this, request) },
            { result -> handleResult(this, result) }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogBinding.inflate(inflater, container, false)
        // The persistent flag alone decides the fullscreen view's initial visibility.
        if (state.persistent) {
            binding.fullscreen.visibility = View.VISIBLE
        } else {
            binding.fullscreen.visibility = View.GONE
        }
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim of zero keeps the screen behind the dialog undarkened.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (resultCallback != null) {
            // The tag distinguishes whether a loading result was seen before the dismissal.
            val tag = if (state.isLoading) {
                TextDecoder.decode(byteArrayOf(), 132)
            } else {
                TextDecoder.decode(byteArrayOf(), 174)
            }
            val key = state.key
            resultCallback!!.accept(TaggedValue(SessionRequest(key), AdActionType.dismiss, tag))
        }
        // Cleared in every case, so a later dismissal of the same instance reports nothing.
        resultCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            WindowBarUtils.setImmersiveMode(window)
        }
        val key = state.key
        val cancelable = state.cancelable
        AppLogger.logWarning(
            StringDecoder.decode(byteArrayOf(), 117),
            TextDecoder.decode(byteArrayOf(), 36) +
                    key +
                    StringDecoder.decode(byteArrayOf(), 167) +
                    cancelable
        )
        var shouldLoad = true
        // Three outcomes: an empty key never loads, a non-cancelable dialog without a cached ad
        // closes at once, and every other case loads. For example, key "a" with cancelable=false
        // and no cache calls loadIfNotCached, emits -2 and dismisses.
        if (key.isEmpty()) {
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 127),
                TextDecoder.decode(byteArrayOf(), 144)
            )
            shouldLoad = false
        } else if (!cancelable && !AdHelper.get().hasCache(key)) {
            // Without a cached ad a non-cancelable dialog only starts loading and closes.
            AppLogger.logWarning(
                TextDecoder.decode(byteArrayOf(), 228),
                TextDecoder.decode(byteArrayOf(), 39)
            )
            AdHelper.get().loadIfNotCached(key)
            shouldLoad = false
        }
        // Either path ends in exactly one step: loading, or emitting -2 and closing.
        if (shouldLoad) {
            loadAd(key)
        } else {
            emitResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun getBackgroundDrawable(): Drawable {
        // The transparent colour leaves only the dialog's content visible.
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }

    override val gravity: Int get() = 49

    override fun getHeight(): Int = -1

    override fun getTheme(): Int {
        return com.jcx.SharpMag.R.style.dhp
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val dialogWidth: Int get() = -1
}
