/*
 * Runs a full-screen fragment on top of a ticking view model, where back finishes the host
 * activity. initData attaches the cancelable view to the lifecycle, binds the view model to the
 * view's lifecycle owner, and then starts ticking.
 */
package app.ui.player.model

import androidx.lifecycle.ViewModelProvider
import app.binding.feature.service.BlinkViewAttacher
import app.binding.feature.service.BlinkViewModel
import app.binding.feature.service.databinding.AdCallbackWrapper
import app.ui.base.BaseBindingFragment
import com.jcx.SharpMag.R

class PlayerFragment : BaseBindingFragment<AdCallbackWrapper, BlinkViewModel>(
    R.layout.ps
) {
    override fun createViewModel(): BlinkViewModel {
        return ViewModelProvider(this)[BlinkViewModel::class.java]
    }

    override fun onSetupViews() {
        binding.fullscreen.onBackClick {
            requireActivity().finish()
        }

    }

    override fun initData() {
        BlinkViewAttacher.instance.attachWithLifecycle(lifecycle, binding.cancelable)
        viewModel.bindOwner(this.viewLifecycleOwner)
        viewModel.startTicking()

    }


    override fun getStatusBarLight(): Boolean = true
}
