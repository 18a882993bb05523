/*
 * Hosts one WebView screen: setupWebView attaches clients that push page events into the LiveData
 * fields, configureSettings and applyTextZoom adjust the WebView's settings, and showBanner asks
 * the ad loader to fill a container. URLs matching one of two prefixes load inside the WebView.
 * Every other URL goes to an outside activity, and downloads are handed out the same way through
 * DownloadHandler. setupWebView and configureSettings should run before loadUrl so the first page
 * already uses them.
 */
package app.webview.ui.browser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.strings.codec.cipher.impl.StringCipher
import app.viewmodel.BaseViewModel
import app.keyboard.AppContext
import app.common.function.Consumer2
import analytics.tracking.AdLoader
import app.ads.container.forViewGroup
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.image.logging.log as logD
import news.feed.store.TokenStore as AppLog
import ads.nativead.template.NativeAdTemplateHolderC
import com.chi.lp.StringDecoder

class BrowserViewModel : BaseViewModel() {
    companion object {
        @JvmField
        val LOG_TAG: String = StringCipher.decode(byteArrayOf(), 102)
    }

    /**
     * These fields are written only by the callbacks installed in setupWebView, so each stays
     * empty until the first matching page event.
     */
    val pageTitle = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val errorState = MutableLiveData<Boolean>()
    /**
     * Holds the last URL that the WebView was allowed to load itself. It is never cleared, so it
     * keeps its old value after a link is handed to another app.
     */
    var pendingUrl: String? = null

    fun setupWebView(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                AppLog.logD(StringDecoder.decode(byteArrayOf(), 225), StringCipher.decode(byteArrayOf(), 248))
                loading.value = true
                errorState.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppLog.logD(StringDecoder.decode(byteArrayOf(), 203), StringCipher.decode(byteArrayOf(), 223))
                loading.value = false
                // The title is read only once loading finishes. A null view leaves the previous
                // title in place.
                view?.let { pageTitle.value = it.title }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // WebResourceError's errorCode and description exist only from API 23, so the log
                // call is gated on that level.
                if (Build.VERSION.SDK_INT >= 23) {
                    AppLog.logD(StringDecoder.decode(byteArrayOf(), 176), StringBuilder().append(StringCipher.decode(byteArrayOf(), 114))
                        .append(error?.errorCode).append(' ').append(error?.description)
                        .toString()
                    )
                }
                // Failures of subresources such as images or scripts are ignored. Only a failed
                // main-frame document changes errorState.
                if (request?.isForMainFrame == true) {
                    errorState.value = false
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                AppLog.logD(StringCipher.decode(byteArrayOf(), 236), StringCipher.decode(byteArrayOf(), 228) + url)
                // With no view or URL there is nothing to route, so the base class decides.
                if (view == null || url == null) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                // Links with any other prefix are handed to an external app
                if (!url.startsWith(StringDecoder.decode(byteArrayOf(), 53)) && !url.startsWith(StringDecoder.decode(byteArrayOf(), 60))) {
                    try {
                        val intent = Intent(StringCipher.decode(byteArrayOf(), 73), Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector means the system resolves the intent
                        // only by its action, data and BROWSABLE category. A URL therefore cannot
                        // name a specific component.
                        intent.component = null
                        intent.selector = null
                        // The intent is started from AppContext.context, which need not be an
                        // Activity. Starting from a non-Activity context without NEW_TASK throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContext.context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returning true stops the WebView from loading the URL, even if startActivity
                    // failed. An unhandled link therefore leaves the current page unchanged.
                    return true
                }
                pendingUrl = url
                // For the two kept prefixes the base class returns false, so the WebView loads the
                // URL in place.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progress.value = newProgress
            }
        }

        webView.setDownloadListener(DownloadHandler)
    }

    fun configureSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 5)
            domStorageEnabled = true
            blockNetworkImage = false
            // mixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
            // some HTTP content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    fun applyTextZoom(webView: WebView, level: Int) {
        // Level 1 gives 120 and level 2 gives 140. Zero, negative values and anything above 2 fall
        // back to 100, the normal size.
        webView.settings.textZoom = when(level) {
            1 -> 120
            2 -> 140
            else -> 100
        }
    }

    fun showBanner(activity: FragmentActivity, container: FrameLayout){
        val adUnitId = StringDecoder.decode(byteArrayOf(), 58)
        // The ad is loaded with the activity as its owner. The result callback is empty, so
        // nothing here reacts to success or failure.
        AdLoader.getInstance().loadWithOwner(adUnitId, container.forViewGroup(), activity, NativeAdTemplateHolderC(), 360, 0, object : Consumer2<TaggedValue<SessionRequest>> {
            override fun accept(t: TaggedValue<SessionRequest>) {

            }
        })
    }


    /**
     * Sends every download URL to an outside activity rather than downloading in-app. The user
     * agent, disposition, MIME type and length are all ignored.
     */
    object DownloadHandler : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            try {
                val intent = Intent(StringCipher.decode(byteArrayOf(), 252), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 182))
                AppContext.context.startActivity(intent)
            } catch (e: Exception) {
                // If no activity accepts the intent, the exception is only printed and the
                // download does nothing.
                e.printStackTrace()
            }
        }
    }
}
