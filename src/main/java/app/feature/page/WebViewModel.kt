/*
 * Configures a WebView and exposes its loading, progress and URL state to observers through
 * LiveData. setupWebView installs one of two client subclasses, plus a chrome client that posts
 * progress and runs a script at 100. The file chooser works in two steps: onShowFileChooser stores
 * the page's callback and starts an activity. onActivityResult must then be forwarded here to
 * deliver or cancel that callback.
 */
package app.feature.page

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.AppHolder
import app.nav.fragment.findActivity
import app.lifecycle.rx.bridge.ValueState
import app.log.LogFacade
import app.binding.ui.DeepLinkHandler
import app.support.text.codec.impl.ObfuscatedHelper
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WebViewModel : ViewModel(){

    // Prefixes the script when needed and runs it in the page
    private fun runScript(scriptLine: String?, view : WebView){
        // Null or empty input runs nothing.
        scriptLine ?: return
        if( scriptLine.isEmpty() ) return
        var script = scriptLine
        // The prefix is added only when the script lacks it, so a script that already starts with
        // it is not given a second copy.
        if( !script.startsWith(ObfuscatedHelper.decode(byteArrayOf(), 43)) )
            script = ObfuscatedHelper.decode(byteArrayOf(), 218) + script
        // The script's result is ignored, and the callback only writes a trace line.
        view.evaluateJavascript(script){
            LogFacade.traceRaw(ObfuscatedHelper.decode(byteArrayOf(), 112) + urlState)
        }
    }

    val loadingState = MutableLiveData<ValueState<Boolean>>(ValueState.Present(true))

    val progressState = MutableLiveData<ValueState<Int>>(ValueState.Named(StringDecoder.decode(byteArrayOf(), 126)))

    /**
     * Starts as Named rather than Present, so observers can tell that no URL has been set yet.
     */
    val urlState = MutableLiveData<ValueState<String>>(ValueState.Named(StringDecoder.decode(byteArrayOf(), 239)))

    fun setUrl( url : String ){
        // postValue may be called from any thread and applies the value on the main thread later,
        // so urlState.value can still hold the old URL right after this returns.
        urlState.postValue(ValueState.Present(url))
    }

    fun goBackIfPossible(view:WebView?): Boolean {
		// Returns true only when a back step was taken, so callers can fall back to default back
		// handling on false.
		val canGoBack = view != null && view.canGoBack()
        return canGoBack.also {
            if(canGoBack)
                view?.goBack()
        }
    }

    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserRequestCode = 36865

    /**
     * PageStateClient treats an empty list as allowing every scheme.
     */
    val allowedSchemes: List<String> = mutableListOf()

    fun loadCurrentUrl(view: WebView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			(view.webViewClient as? BaseWebViewClient)?.isErrorFlag = false
        }
        // If urlState has no value, the method returns without loading anything.
        view.loadUrl(urlState.value?.value ?: return)
    }

    fun launchFileChooser(activity: Activity): Boolean {
		val cat = ObfuscatedHelper.decode(byteArrayOf(), 48)
		val intt = Intent(StringDecoder.decode(byteArrayOf(), 33))
        intt.addCategory(cat)
        intt.type = ObfuscatedHelper.decode(byteArrayOf(), 143)
        val persistentChooser = Intent.createChooser(intt, ObfuscatedHelper.decode(byteArrayOf(), 26))

        var ret: Boolean
        // If starting the chooser throws, a toast is shown and false is returned.
        try {
            activity.startActivityForResult(
                persistentChooser,
                fileChooserRequestCode
            )
            ret = true
        } catch (e: Exception) {
			val toast = Toast.makeText(AppHolder.instance.application,
                ObfuscatedHelper.decode(byteArrayOf(), 96),
                Toast.LENGTH_SHORT
            )
            toast.show()
            ret = false
        }

        return ret
    }

    fun setupWebView(webView:WebView, url:String?, listener: WebViewHandler?, cudElement: Boolean) {
        val webSettings = webView.settings
		webSettings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        if( 21 <= Build.VERSION.SDK_INT )
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // When cudElement is true, navigation is filtered through DeepLinkHandler. When it is
        // false, only load state is reported and schemes are checked.
        val c = if (cudElement) {
            UrlFilterClient(listener)
        } else
            PageStateClient(listener)
        webView.webViewClient = c
        webView.setDownloadListener(DownloadStartListener())
        webView.webChromeClient = object: WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the progress becomes Present and the url argument is run as a script.
                // Every other value is posted as Absent with its percentage.
                if( newProgress == 100 ){
                    progressState.postValue(ValueState.Present(100))
					runScript(url, webView)
                }else {
                    progressState.postValue(ValueState.Absent(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
				// The callback is kept until onActivityResult answers it, and returning true tells
				// WebView the app will call it.
				fileCallback = filePathCallback
                launchFileChooser(webView!!.context!!.findActivity()!!)
                return true
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when( resultCode ){
            Activity.RESULT_OK -> {
                // On success, only the file-chooser request code is handled, and other request
                // codes leave fileCallback untouched.
                if( requestCode == fileChooserRequestCode ) {
                    fileCallback?.apply {
						onReceiveValue(arrayOf(data?.takeIf { resultCode == Activity.RESULT_OK }?.data!!))
                    }
                    fileCallback = null
                }
            }

            // A cancel answers with null whatever the request code, which reports that no file was
            // chosen.
            Activity.RESULT_CANCELED -> {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    inner class PageStateClient(listener: WebViewHandler?) : BaseWebViewClient(listener){

        override fun onPageLoadState(view: WebView, url: String, isError: Boolean) {
            super.onPageLoadState(view, url, isError)
            if(!isError){ // finish loading
                loadingState.postValue(ValueState.Present(true))
            }
            else {
                // A failed load posts Named with true instead of Present.
                loadingState.postValue(ValueState.Named(StringDecoder.decode(byteArrayOf(), 122), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view ?: return true
            url ?: return true
            // Returns true, meaning WebView does not load the URL, when the lowercased scheme is
            // missing from a non-empty allowedSchemes. For example, with allowedSchemes [https],
            // the URL tel:123 has scheme tel, which is not in the list, so the result is true. A
            // URL with no scheme loads.
            return Uri.parse(url).scheme?.lowercase()?.let {
                allowedSchemes.isNotEmpty() && !allowedSchemes.contains(it)
            } ?: false
        }
    }

    inner class UrlFilterClient(listener: WebViewHandler?) : BaseWebViewClient(listener) {
        private val urlAcceptor = UrlAcceptor()
        /**
         * urlAcceptor is created first because DeepLinkHandler receives it, and accept reads
         * urlFilter only when called, after both exist.
         */
        private val urlFilter = DeepLinkHandler(urlAcceptor)

        override fun shouldOverrideUrlLoading(view: WebView?, uri: String?): Boolean {
			view?:return true
            uri?:return true
            // accepted changes only when DeepLinkHandler calls accept, so without this reset a
            // previous URL's result could carry over.
            urlAcceptor.reset()
            // WebView loads the URL only when openUrl returns nonzero and the acceptor saw a web
            // URI. Otherwise true is returned and WebView does not load it.
            return if( urlFilter.openUrl(uri) != 0 && urlAcceptor.accepted ){
                super.shouldOverrideUrlLoading(view, uri)
            }else
                true
        }

        inner class UrlAcceptor: Consumer<Uri> {
			var accepted = false
            override fun accept(uri: Uri) {
                accepted = urlFilter.isWebUri(uri)
            }

            fun reset(){
                accepted = false
            }
        }
    }
}
