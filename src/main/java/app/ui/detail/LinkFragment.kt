/*
 * Shows an image-and-text panel whose only action is navigation: a tap on the title text opens a
 * route given by a decoded string. initData is empty, and the shown code never uses the view
 * model.
 */
package app.ui.detail

import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingFragment
import app.ui.util.navigateToRoute
import app.ui.util.setOnSafeClickListener
import app.databinding7.LinkViewModel
import app.ui.binding2.ImageTextBinding
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

/**
 * A simple [Fragment] subclass.
 */
class LinkFragment : BaseBindingFragment<ImageTextBinding, LinkViewModel>(R.layout.byl) {

    override fun createViewModel(): LinkViewModel = ViewModelProvider(this).get(LinkViewModel::class.java)

    override fun initData() {

    }

    override fun onSetupViews() {
        // The route is opened from the tapped view's own context.
        binding.titleText.setOnSafeClickListener { view ->
            view.context.navigateToRoute(StringDecoder.decode(byteArrayOf(), 199))
        }
    }
}
