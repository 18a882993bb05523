/*
 * A dialog with two choices: tapping auto dismisses it with result 0, and tapping manual dismisses
 * it with result 1.
 */
package app.camera.ui

import app.ui.base.BindingDialogFragment
import com.jcx.SharpMag.R
import app.main.feature.camera.preview.databinding.CameraModeBinding

class CameraModeFragment : BindingDialogFragment<CameraModeBinding>(R.layout.im0) {

    override fun onFirstResume() {
        binding.autoButton.setOnClickListener { dismissWithResult(0) }
        binding.manualButton.setOnClickListener { dismissWithResult(1) }
    }
}
