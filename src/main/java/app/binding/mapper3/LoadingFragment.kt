/*
 * Shows a loading screen that reports startup events, starts a service, mirrors view-model
 * progress into a text label and a progress bar, and finishes its host activity with a fade once
 * the view model's tasks complete. onLazyLoad drives the flow: one coroutine logs events and
 * starts the service, and a separate main-thread coroutine waits on runTasksForFragment and then
 * closes the screen. Back presses are swallowed while this runs, and onViewCreated places a child
 * fragment inside the layout.
 */
package app.binding.mapper3

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import app.ads.sdk.core.AdCore
import app.worker.guard.RetryGuard
import app.base.fragment.BindingFragment
import app.binding.mapper3.binding.LoadingBinding
import app.core.FragmentUtils
import app.log.LogFacade
import app.observe.launchInScope
import app.progress.viewmodel.ProgressViewModel
import app.util.codec.strings.text.TextDecoder
import app.vpn.service.launch.ServiceLauncher
import app.vpn.service.permission.host.VpnPermissionHost
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import kotlinx.coroutines.Dispatchers

/**
 * Implements VpnPermissionHost by returning its own activity from hostActivity.
 */
class LoadingFragment : BindingFragment<LoadingBinding, ProgressViewModel>(), VpnPermissionHost {

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 77)
    }

    override fun onLazyLoad() {
        // Clears RetryGuard's state each time loading starts.
        RetryGuard.reset()

        // Report startup events, then start the service
        launchInScope {
            LogFacade.log(TextDecoder.decode(byteArrayOf(), 66))
            AdCore.logEvent(
                TextDecoder.decode(byteArrayOf(), 148),
                mapOf(TextDecoder.decode(byteArrayOf(), 136) to StringDecoder.decode(byteArrayOf(), 17))
            )
            AdCore.logEvent(
                StringDecoder.decode(byteArrayOf(), 124),
                mapOf(TextDecoder.decode(byteArrayOf(), 250) to TextDecoder.decode(byteArrayOf(), 7))
            )
            ServiceLauncher.start()
        }

        // Launched separately from the coroutine above, so task running is not ordered after the
        // logging or the service start.
        requireLaunchOnMain()

        // Observe progress updates
        viewModel.getProgressLiveData().observe(this) { progress ->
            updateProgress(progress)
        }

        // Handle back press
        val callback = BackPressCallback()
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(), callback
        )
    }

    private fun requireLaunchOnMain() {
        launchInScope(Dispatchers.Main) {
            // Run the view model's tasks for this fragment, then close once resumed
            val success = viewModel.runTasksForFragment(this@LoadingFragment)

            if (success) {
                // whenResumed suspends until the fragment is at least RESUMED, so the activity is
                // never finished from the background; the block is cancelled if the lifecycle is
                // destroyed first.
                whenResumed {
                    // Only the success path asks for permission, and the empty callback ignores
                    // the result, so closeWithFade runs right after the request without waiting
                    // for an answer.
                    ensurePermission(requireActivity()) { }
                    closeWithFade()
                }
            } else {
                whenResumed {
                    closeWithFade()
                }
            }
        }
    }

    /**
     * Passing true enables the callback at once, so it consumes every back press while it stays
     * registered.
     */
    inner class BackPressCallback : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            // Block all back operations
        }
    }

    /**
     * toInt truncates the progress, so 42.9 shows as 42% and sets the bar to 42.
     */
    private fun updateProgress(progress: Float) {
        // Update the percentage text
        binding.percentText.text =
            TextDecoder.decode(byteArrayOf(), 173) + progress.toInt() + "%"
        // Update the progress bar
        binding.progressBar.progress = progress.toInt()
    }

    private fun closeWithFade() {
        AdCore.logEvent(
            TextDecoder.decode(byteArrayOf(), 249),
            mapOf(StringDecoder.decode(byteArrayOf(), 224) to TextDecoder.decode(byteArrayOf(), 183))
        )

        val activity = requireActivity()
        activity.finish()
        // Apply fade in/out effect when finishing activity
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun hostActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, logging one event for each destruction of the fragment.
        AdCore.logEvent(
            StringDecoder.decode(byteArrayOf(), 77),
            mapOf(StringDecoder.decode(byteArrayOf(), 98) to StringDecoder.decode(byteArrayOf(), 130))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException if createFragment returns null, which aborts view
        // creation.
        val fragment = FragmentUtils.createFragment(
            requireContext(),
            StringDecoder.decode(byteArrayOf(), 71)
        )!!
        childFragmentManager.beginTransaction().apply {
            // replace removes any fragment already held in the b2u container before adding the new
            // one.
            replace(R.id.b2u, fragment)
            commit()
        }
    }
}
