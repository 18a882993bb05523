/*
 * Dialog that, once its views are set up, passes its cancelable container view, this fragment and
 * a new EventLogger to MessageFacade's subscribeAll, and closes with result 1 when the fullscreen
 * view is clicked.
 */
package app.countdown

import app.ads.container.forViewGroup
import app.events.handler.EventLogger
import app.feature.databinding.StickerPackAdapter
import app.messaging.bridge.MessageFacade
import app.ui.base.BindingDialogFragment
import app.ui.util.setOnSafeClickListener
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

class ConfirmPage : BindingDialogFragment<StickerPackAdapter>(R.layout.y17) {

    private fun showDialog() {
        // The cancelable view is wrapped by forViewGroup before it is handed over as the
        // container.
        val container = binding.cancelable
        MessageFacade.getInstanceLazy().subscribeAll(
            this,
            StringDecoder.decode(byteArrayOf(), 167),
            container.forViewGroup(),
            null,
            EventLogger()
        )
    }

    override fun setupViews() {
        super.setupViews()
        
        binding.fullscreen.setOnSafeClickListener { 
            dismissWithResult(1)
        }
        
        // Called last, after the click listener is attached, when binding is already available.
        showDialog()
    }
}
