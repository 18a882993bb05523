/*
 * Shows a full-screen page that closes its activity on back. Once data is initialised, it attaches
 * the blink helper to its lifecycle and raises the hosting window's brightness to maximum.
 */
package app.ui.player.model

import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingFragment
import app.binding.feature.service.BlinkViewAttacher
import app.binding.feature.service.BlinkViewModel
import app.ui.feature.databinding.BrightnessBinding
import com.jcx.SharpMag.R

class BrightnessFragment : BaseBindingFragment<BrightnessBinding, BlinkViewModel>(R.layout.c23) {
    override fun onSetupViews() {
        with(binding) {
            back.onBackClick { requireActivity().finish() }
        }
    }

    override fun getStatusBarLight(): Boolean {
        return true
    }

    override fun createViewModel(): BlinkViewModel {
        // The provider is scoped to this fragment, so this view model lives only as long as the
        // fragment, not the activity.
        return ViewModelProvider(this@BrightnessFragment).get(BlinkViewModel::class.java)
    }

    override fun initData() {
        BlinkViewAttacher.instance.attachWithLifecycle(
            lifecycle,
            binding.cancelable
        )
        // Full screen brightness for the hosting window
        val window = requireActivity().window
        val attributes = window.attributes
        attributes.screenBrightness = 1f
        // The changed params take effect only once they are assigned back to the window.
        window.attributes = attributes
    }
}
