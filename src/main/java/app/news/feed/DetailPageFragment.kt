/*
 * Shows one paged detail view. The companion factory stores an index and a url in the arguments,
 * and readArguments reads them back, shows the fullscreen view and asks the view model to load
 * channels once. observeData watches the SDK init status. While it is false, it initializes the
 * SDK with the current category. Once it is true, it hides the fullscreen view and swaps in the
 * child fragment the view model builds for the stored index.
 */
package app.news.feed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import app.lifecycle.dispatch2.DpSdkManager
import app.main.feature.news.databinding.FragmentBinding
import app.keyboard.FragmentHelper
import app.ui.binding3.BaseBindingFragment
import app.support.text.codec.impl.StringCodec

class DetailPageFragment : BaseBindingFragment<FragmentBinding, NewsFeedFragment>() {

    private var pageIndex = 0
    private var url = ""

    private fun showPage() {
        with(binding) {
            fullscreen.visibility = View.GONE
            // pageIndex is 0 unless a supplied argument overwrote it in readArguments.
            val fragment = viewModel.createFragment(pageIndex)
            FragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.fgv)
        }
    }

    override fun observeData() {
        // This runs on every status emission, so each true value replaces the child page again and
        // each false value calls initialize again.
        DpSdkManager.getInitStatus().observe(viewLifecycleOwner, Observer {
            if (it) {
                showPage()
            } else {
                val context = requireContext()
                DpSdkManager.initialize(context, viewModel.currentCategory())
            }
        })
    }

    override fun readArguments() {
        // If the arguments or the key are missing, pageIndex keeps its current value, which starts
        // at 0.
        pageIndex = arguments?.getInt(KEY_DATA, pageIndex) ?: pageIndex
        url = arguments?.getString(KEY_URL, "") ?: ""

        with(binding) {
            fullscreen.visibility = View.VISIBLE
            viewModel.loadChannelOnce()
        }
    }

    override fun clearState() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.btg
    }

    override fun createViewModel(): NewsFeedFragment {
        return ViewModelProvider(this)[NewsFeedFragment::class.java]
    }

    companion object PageFactory {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 241)

        private val KEY_DATA = StringCodec.decode(byteArrayOf(), 162)
        private val KEY_URL = StringDecoder.decode(byteArrayOf(), 160)

        /**
         * The keys written here are the same constants that readArguments reads, so the two must
         * stay in step.
         */
        fun create(index: Int, url: String) = DetailPageFragment().apply {
            arguments = Bundle().also {
                it.putInt(KEY_DATA, index)
                it.putString(KEY_URL, url)
            }
        }
    }
}
