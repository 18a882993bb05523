/*
 * Shows a full-screen coloured background driven by the view model. initData attaches the blink
 * helper and asks the view model to toggle its colour, and the observer repaints the fullscreen
 * view with each colour the view model emits.
 */
package app.ui.player.model

import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingFragment
import app.binding.feature.service.BlinkViewAttacher
import app.binding.feature.service.BlinkViewModel
import app.ui.feature.databinding.ThemeBackgroundBinding
import com.jcx.SharpMag.R

class ThemeBackgroundFragment : BaseBindingFragment<ThemeBackgroundBinding, BlinkViewModel>(R.layout.ddp) {
    override fun onSetupViews() {
        with(binding) {
            back.onBackClick { requireActivity().finish() }
        }
    }

    override fun onPostViewCreated() {
        // The observer is bound to the view's lifecycle, so repainting stops once the fragment's
        // view is destroyed.
        viewModel.color.observe(viewLifecycleOwner) {
            binding.fullscreen.setBackgroundColor(it)
        }
    }

    override fun createViewModel(): BlinkViewModel {
        return ViewModelProvider(this@ThemeBackgroundFragment).get(BlinkViewModel::class.java)
    }

    override fun initData() {
        BlinkViewAttacher.instance.attachWithLifecycle(
            lifecycle,
            binding.cancelable
        )
        viewModel.toggleColor()
    }
}
