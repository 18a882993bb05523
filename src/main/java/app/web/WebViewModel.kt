/*
 * Holds the WebView setup used by WebFragment. configureWebView allows network images and turns on
 * JavaScript and DOM storage. It sets the cache and mixed-content modes and installs a PageClient
 * and a WebChromeHandler. The nested factory lets ViewModelProvider create the model.
 */
package app.web

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.chi.lp.StringDecoder

class WebViewModel : BaseViewModel() {
    class WebViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes when modelClass is WebViewModel or one of its supertypes. Any other class
            // throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(WebViewModel::class.java)) {
                return WebViewModel() as T
            }
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 0x41))
        }
    }

    class WebChromeHandler : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Returns true without invoking filePathCallback.
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    fun configureWebView(webView: WebView) {
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // 2 is WebSettings.LOAD_NO_CACHE, so pages load from the network and never from the cache.
        settings.cacheMode = 2
        if (Build.VERSION.SDK_INT >= 21) {
            // mixedContentMode exists from API 21. 1 is MIXED_CONTENT_NEVER_ALLOW, which blocks
            // insecure content on secure pages.
            settings.mixedContentMode = 1
        }
        webView.webViewClient = PageClient()
        webView.webChromeClient = WebChromeHandler()
    }
}
