/*
 * Extends WebViewClient to note whether the current page load failed and to pass that result to
 * onPageReady when the page finishes. The deprecated error callback sets errorFlag. The
 * request-based error callback sets it only for main-frame failures. The request-based navigation
 * check clears it. Subclasses override onPageReady, and the base version does nothing.
 */
package app.web

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.chi.lp.StringDecoder

open class PageClient : WebViewClient() {
    var errorFlag = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) return
        if (url == null) return
        // errorFlag is not reset here, so it carries over until a navigation check clears it.
        onPageReady(view, url, errorFlag)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorFlag = true
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        errorFlag = false
        // The default super implementation calls the String overload below, so the prefix check
        // still applies.
        return super.shouldOverrideUrlLoading(view, request)
    }

    // Blocks loading unless the URL starts with one of two accepted prefixes.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url is never blocked.
        if (url == null) return false
        return !(url.startsWith(StringDecoder.decode(byteArrayOf(), 0x9b)) || url.startsWith(StringDecoder.decode(byteArrayOf(), 0x9c)))
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Subresource failures leave errorFlag untouched. Main-frame details are passed to the
        // base deprecated callback, not to the override above.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            errorFlag = true
        }
    }

    /**
     * hasError is true when an error was recorded since errorFlag was last cleared.
     */
    open fun onPageReady(view: WebView, url: String, hasError: Boolean) {

    }
}
