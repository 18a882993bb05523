/*
 * Dialog with two buttons that each close it: one dismisses plainly, the other reports result code
 * 999.
 */
package app.countdown

import app.feature.databinding.ComicPlayView
import app.ui.base.BindingDialogFragment
import app.ui.util.setOnSafeClickListener
import com.jcx.SharpMag.R

class ChoiceDialog : BindingDialogFragment<ComicPlayView>(R.layout.ylj) {

    override fun setupViews() {
        super.setupViews()
        
        binding.dismissButton.setOnSafeClickListener { 
            dismiss()
        }
        
        binding.cancelable.setOnSafeClickListener { 
            // 999 is the only result code this dialog passes back; the other button calls plain
            // dismiss() instead.
            dismissWithResult(999)
        }
    }
}
