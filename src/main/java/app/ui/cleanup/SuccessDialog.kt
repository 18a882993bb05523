/*
 * Shows a non-cancelable dialog that binds the PrivacyViewModel shared with the host activity,
 * makes two link texts clickable and reports an event when it opens. It has two exits. The
 * cancelable view plays an animation, waits 500 ms, emits result -1, writes the current time to
 * two stores, pauses ServiceProxy and dismisses. The done button reports an event, emits -2 and
 * dismisses. The binding is assigned in createBinding, so that must run before onActivityCreated
 * reads it.
 */
package app.ui.cleanup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.DisplayHelper
import app.databinding6.SuccessDialogBinding
import app.media.core.ServiceProxy
import app.settings2.SettingsStore
import app.ui.dialog.ViewCacheFragment
import app.util.text.TextDecoder
import ads.sdk.core.AppPreferences
import ads.sdk.core.EventReporter
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SuccessDialog : ViewCacheFragment() {

    /**
     * The ViewModel is scoped to the activity, so this dialog shares one instance with that
     * activity's other fragments; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PrivacyViewModel::class.java)
    }

    private lateinit var binding: SuccessDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(): SuccessDialog {
            return SuccessDialog()
                .apply {
                    arguments = Bundle()
                }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.loadAll()
        // LinkMovementMethod lets the link spans in these texts respond to taps.
        binding.primaryLinkText.movementMethod = LinkMovementMethod.getInstance()
        binding.secondaryLinkText.movementMethod = LinkMovementMethod.getInstance()
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 233), mapOf(StringDecoder.decode(byteArrayOf(), 200) to TextDecoder.decode(byteArrayOf(), 121)))
    }

    private fun playAnimationThenDismiss() {
        // lifecycleScope cancels this coroutine if the fragment is destroyed during the delay, and
        // dismissWithStats is then skipped.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500L)
            dismissWithStats()
        }
    }

    private fun dismissWithStats() {
        EventReporter.report(TextDecoder.decode(byteArrayOf(), 174), mapOf(TextDecoder.decode(byteArrayOf(), 127) to TextDecoder.decode(byteArrayOf(), 186)))
        emitResult(-1)
        // The time is read once so that both stores get the same value.
        val currentTimeMillis = System.currentTimeMillis()
        SettingsStore.lazyInstance.saveTimestamp(currentTimeMillis)
        AppPreferences.instance.setLastOpenTime(currentTimeMillis)
        ServiceProxy.pause()
        // The state-loss variant still dismisses if state was saved while the delay ran.
        dismissAllowingStateLoss()
    }

    override val dialogWidth: Int get() {
        // On a 1080 px wide screen this gives 1080 × 0.86 = 928.8, rounded to 929.
        return (DisplayHelper.ScreenMetrics.getScreenWidth() * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = SuccessDialogBinding.inflate(inflater, container, false)
        binding.cancelable.setOnClickListener {
            playAnimationThenDismiss()
        }
        binding.doneButton.setOnClickListener {
            EventReporter.report(TextDecoder.decode(byteArrayOf(), 177), mapOf(StringDecoder.decode(byteArrayOf(), 1) to StringDecoder.decode(byteArrayOf(), 55)))
            emitResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps don't close the dialog; only its two buttons do.
        isCancelable = false
    }
}
