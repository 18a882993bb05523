package app.ads.overlay

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.overlay.binding.OverlayBinding
import analytics.tracking.AdLoader
import app.ads.sdk.loader.core.AdsViewModel
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.cache.session.lifecycle.AdActionType
import app.ads.sdk.state.AdManager
import app.ui.dialog.IntDialogResultHost
import app.base.AdCallbackWrapper
import app.common.ui.core.fragment.timer.CountdownBuilder
import app.ui.util2.ViewUtils
import app.databinding.aggregate.ConsoleLog
import app.text.codec.core.impl.StringCipher
import app.tracking.events.core.AdCore
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.core.Observable
import viewtools.background.compat.Backgrounds

/**
 * Full screen overlay fragment that loads and shows an ad.
 *
 * A 5 second countdown reports a failure result if the ad state does not arrive in time.
 * The fragment removes itself when the ad closes, fails, or has no fill.
 */
class AdOverlayFragment : AdCallbackWrapper<OverlayBinding>() {

    /**
     * Created on first use around this fragment; every result code it reports goes out through
     * emit on this helper: -1 on click, -2 on close, and -3 for a not-ready state, a no-fill event
     * or countdown expiry.
     */
    private val viewModel: IntDialogResultHost by lazy { IntDialogResultHost(this) }
    /**
     * Stays null until onActivityCreated starts the countdown, so the safe-call cancel in
     * onStateChanged is a no-op before then.
     */
    private var countdown: CountdownBuilder.CountdownHandle? = null

    companion object Factory {
        /**
         * Gives the fragment an empty arguments Bundle rather than none.
         */
        @JvmStatic
        fun newInstance(): AdOverlayFragment = AdOverlayFragment().apply { arguments = Bundle() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OverlayBinding {
        return OverlayBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AdCore.track(
            StringDecoder.decode(
                byteArrayOf(),
                194
            )
        )
        // The countdown starts before the state is observed, so a state that arrives at once
        // already finds a handle to cancel.
        countdown = CountdownBuilder(requireActivity())
            .start(5000L) { onCountdownFinished() }
        // This call needs viewLifecycleOwner, so it can only run once the view exists.
        observeAdState()
    }

    /**
     * Puts this fragment into the activity's android.R.id.content container through the helper and
     * returns that helper's Int stream.
     */
    fun showIn(fragmentManager: FragmentManager): Observable<Int> {
        return viewModel.showInContainer(
            fragmentManager,
            android.R.id.content,
            StringDecoder.decode(
                byteArrayOf(),
                58
            ),
            this
        )
    }

    private fun showAd() {
        // The decoded placement id and the fullscreen container go to the loader, and every event
        // it reports is passed to handleOverlayEvent for this view's lifetime.
        val placementId =
            StringCipher.decode(
                byteArrayOf(),
                242
            )

        // Load interstitial into fullscreen container with overlay dismissal listener
        AdLoader.instance().loadIntoView(
            placementId,
            viewBinding.fullscreen,
            viewLifecycleOwner
        ) { result ->
            handleOverlayEvent(result)
        }
    }

    private fun observeAdState() {
        AdsViewModel.shared()
            .adState()
            .observe(viewLifecycleOwner) { state -> onStateChanged(state) }
    }

    private fun onStateChanged(state: AdManager) {
        // Any state, ready or not, stops the countdown, so onCountdownFinished only runs when no
        // state arrived within 5000 ms.
        countdown?.cancel()
        if (state.isReady()) {
            showAd()
        } else {
            viewModel.emit(-3)
            dismissSelf()
        }
    }

    /**
     * Emits -3 but does not call dismissSelf, so the fragment stays in place.
     */
    private fun onCountdownFinished() {
        ConsoleLog.traceRaw(
            StringDecoder.decode(
                byteArrayOf(),
                36
            ).toString()
        )
        viewModel.emit(-3)
    }

    private fun handleOverlayEvent(callback: TaggedValue<SessionRequest>) {
        ConsoleLog.traceRaw(StringCipher.decode(byteArrayOf(), 223) + callback.target)
        // A loading event only changes the layout, a click emits -1 and keeps the overlay, while
        // closed and AdInfo2 both emit a code and then remove the fragment.
        when (callback.target) {
            AdActionType.loading -> {
                // Reveal background and hide loader
                Backgrounds.setBackground(viewBinding.fullscreen, ColorDrawable(-1))
                ViewUtils.removeFromParent(viewBinding.cancelable)
            }
            AdActionType.clicked -> {
                viewModel.emit(-1)
            }
            AdActionType.closed -> {
                ConsoleLog.trace(StringDecoder.decode(byteArrayOf(), 2).toString())
                viewModel.emit(-2)
                dismissSelf()
            }
            AdActionType.AdInfo2 -> {
                viewModel.emit(-3)
                dismissSelf()
            }

            else -> {
                // Other events are ignored
            }
        }
    }

    private fun dismissSelf() {
        // parentFragmentManager throws when the fragment is not attached, and that case is turned
        // into null so that dismissal does nothing.
        val fm = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        if (fm != null) {
            // commitAllowingStateLoss lets the removal go through even when callbacks arrive after
            // the host has saved its state.
            fm.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
