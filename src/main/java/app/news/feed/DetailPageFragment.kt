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
            val fragment = viewModel.createFragment(pageIndex)
            FragmentHelper.replaceFragment(childFragmentManager, fragment, R.id.fgv)
        }
    }

    override fun observeData() {
        DpSdkManager.getInitStatus().observe(viewLifecycleOwner, Observer {
            if (it) {
                showPage()
            } else {
                val context = requireContext()
                DpSdkManager.initialize(context, viewModel.category)
            }
        })
    }

    override fun readArguments() {
        pageIndex = arguments?.getInt(StringCodec.decode(byteArrayOf(), 30), pageIndex) ?: pageIndex
        url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 32), "") ?: ""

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

    companion object Factory {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 241)

        private val KEY_DATA = StringCodec.decode(byteArrayOf(), 162)
        private val KEY_URL = StringDecoder.decode(byteArrayOf(), 160)

        fun newInstance(index: Int, url: String) = DetailPageFragment().apply {
            arguments = Bundle().also {
                it.putInt(StringCodec.decode(byteArrayOf(), 198), index)
                it.putString(StringCodec.decode(byteArrayOf(), 113), url)
            }
        }
    }
}
