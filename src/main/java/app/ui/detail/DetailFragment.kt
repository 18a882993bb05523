/*
 * Shows a detail panel backed by LinkViewModel. initData starts the view model's load and styles
 * the toolbar, whose back action finishes the host activity. onSetupViews makes subtitle taps
 * toggle between the view model's detail text and a fixed decoded string, and forwards footer taps
 * to the view model. onPostViewCreated observes the link data and fills the views on every
 * emission.
 */
package app.ui.detail

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBindingFragment
import app.ui.util.setOnSafeClickListener
import app.core.text.codec.TextDecoder
import app.databinding7.LinkViewModel
import app.ui.binding2.PanelBinding
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R

/**
 * A simple [Fragment] subclass.
 */
class DetailFragment : BaseBindingFragment<PanelBinding, LinkViewModel>(R.layout.g8l) {

    /**
     * Starts false, so the first subtitle tap shows the full detail text.
     */
    private var expanded = false

    override fun createViewModel(): LinkViewModel = ViewModelProvider(this).get(LinkViewModel::class.java)

    override fun initData() {
        viewModel.loadData()

        binding.customView.apply {
            setTitle(StringDecoder.decode(byteArrayOf(), 175))
            setTitleColor(Color.WHITE)
            setBackIconColor(Color.WHITE)
            onBackClick {
                requireActivity().finish()
            }
        }
    }

    override fun onSetupViews() {
        // Toggles between the full detail text and the collapsed placeholder
        binding.subtitleView.setOnSafeClickListener {
            expanded = !expanded
            binding.titleView.text =
                if (expanded) {
                    // Each branch sets the subtitle first and then yields its last expression as
                    // the title text.
                    binding.subtitleView.text = TextDecoder.decode(byteArrayOf(), 66)
                    viewModel.getDetailText()
                } else {
                    binding.subtitleView.text = StringDecoder.decode(byteArrayOf(), 18)
                    StringDecoder.decode(byteArrayOf(), 113)
                }
        }
        binding.footerView.setOnSafeClickListener {
            viewModel.onFooterClick()
        }
    }

    override fun onPostViewCreated() {
        // Scoping the observer to viewLifecycleOwner means the binding is only written while the
        // view exists. Each emission overwrites the title and subtitle regardless of the expanded
        // flag.
        viewModel.getLinkData().observe(viewLifecycleOwner) { data ->
            binding.apply {
                extraView.text = data.category
                titleView.text = StringDecoder.decode(byteArrayOf(), 23)
                subtitleView.text = StringDecoder.decode(byteArrayOf(), 25)
            }
        }
    }

}
