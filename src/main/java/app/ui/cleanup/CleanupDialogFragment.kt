/*
 * Shows a dialog that cannot be cancelled and only accepts confirmation once the agreement
 * checkbox is ticked. createBinding wires both buttons. onActivityCreated binds the
 * PrivacyViewModel, which is scoped to the activity, loads its data and makes the links in the two
 * texts clickable. Dismiss emits -2. Confirm emits -1, stores one timestamp in two settings stores
 * and pauses ServiceProxy before closing. Each path reports an event first.
 */
package app.ui.cleanup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import ads.sdk.core.AppPreferences
import ads.sdk.core.EventReporter
import app.media.core.ServiceProxy
import app.ui.dialog.ViewCacheFragment
import app.base.AppHolder
import app.base.DisplayHelper
import app.text.codec.impl.bytes.TextDecoder
import app.ui.home.databinding.CleanupDialogBinding
import app.settings2.SettingsStore
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * 需勾选同意框后才能确认的弹窗
 */
class CleanupDialogFragment : ViewCacheFragment() {

    private lateinit var binding: CleanupDialogBinding
    /**
     * The model is scoped to the activity, so fragments of that activity share it; it is only
     * resolved after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PrivacyViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CleanupDialogBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        binding.dismissButton.setOnClickListener {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 202),
                mapOf(StringDecoder.decode(byteArrayOf(), 127) to StringDecoder.decode(byteArrayOf(), 172))
            )
            // -2：取消
            emitResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is set in createBinding, which must run before this point, or the lateinit
        // access throws.
        binding.setViewModel(viewModel)
        viewModel.loadAll()

        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()

        EventReporter.report(
            StringDecoder.decode(byteArrayOf(), 44),
            mapOf(TextDecoder.decode(byteArrayOf(), 55) to StringDecoder.decode(byteArrayOf(), 173))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it only closes through the two
        // buttons.
        isCancelable = false
    }

    private fun onConfirmClicked() {
        // When the box is unchecked, a toast is shown and nothing is emitted, so the dialog stays
        // open.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppHolder.getText(R.string.unw), Toast.LENGTH_SHORT).show()
            return
        }

        EventReporter.report(
            TextDecoder.decode(byteArrayOf(), 155),
            mapOf(TextDecoder.decode(byteArrayOf(), 44) to TextDecoder.decode(byteArrayOf(), 68))
        )

        // -1：确认
        emitResult(-1)
        // One timestamp is read so both stores receive the same value.
        val currentTimeMillis = System.currentTimeMillis()
        SettingsStore.getInstance().writeLongSetting5(currentTimeMillis)
        AppPreferences.instance.setLastOpenTime(currentTimeMillis)
        ServiceProxy.pause()

        dismissAllowingStateLoss()
    }

    override val dialogWidth: Int get() {
        // A 1080 px wide screen gives 1080 × 0.86 = 928.8, which rounds to 929.
        return (DisplayHelper.screenWidth() * 0.86f).roundToInt()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CleanupDialogFragment = CleanupDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
