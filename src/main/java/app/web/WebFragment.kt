/*
 * Shows a web page in a data-bound fragment. initData looks up a UrlHolder in MemoryCache under a
 * decoded key and copies its url into the fragment through setUrl. It then has the view model
 * configure the WebView and loads the url. A missing entry, or one that is not a UrlHolder,
 * finishes the host activity instead.
 */
package app.web

import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.storage.cache.MemoryCache
import app.ui.base.BaseBindingFragment
import app.main.ui.databinding.FragmentWebBinding
import app.support.text.codec.impl.StringCipher
import com.jcx.SharpMag.R

class WebFragment : BaseBindingFragment<FragmentWebBinding, WebViewModel>(R.layout.fragment_web) {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringCipher.decode(byteArrayOf(), 0x7c)
        }
    }

    private var url = ""
    /**
     * The custom factory is what lets ViewModelProvider build a WebViewModel.
     */
    override fun createViewModel(): WebViewModel = ViewModelProvider(this, WebViewModel.WebViewModelFactory()).get(
        WebViewModel::class.java
    )

    override fun initData() {
        val holder = MemoryCache.getInstance().get(StringCipher.decode(byteArrayOf(), 0x52)) as? UrlHolder
        if (holder == null) {
            requireActivity().finish()
            return
        }
        // Must run before loadUrl, since url stays empty until setUrl is called.
        holder.applyTo(this)

        val viewModel = viewModel
        val webView: WebView = binding.webView
        // Installs the clients and settings before the first load so that they apply to it.
        viewModel.configureWebView(webView)
        binding.webView.loadUrl(url)
    }

    fun setUrl(url: String) {
        this.url = url
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
