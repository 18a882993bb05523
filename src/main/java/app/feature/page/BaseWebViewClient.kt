/*
 * Tracks whether the current main-frame navigation failed and reports that result when the page
 * finishes. Error callbacks set the flag and each URL-loading decision clears it. onPageFinished
 * then passes the flag to onPageLoadState before handing the page to the listener, so subclasses
 * see how the load that just ended turned out.
 */
package app.feature.page

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: WebViewHandler?): WebViewClient() {

    /**
     * Holds 0 or 1 behind isErrorFlag, and any positive value reads as an error.
     */
    private var hasError = 0

    open fun onPageLoadState( view:WebView, url:String, isError: Boolean ){ }

    var isErrorFlag : Boolean
        get() = 0 < hasError
        set(flag) {
            hasError = if(flag) 1 else 0
        }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or URL ends the callback, so neither the hook nor the listener runs.
        view?:return
        url?:return
        onPageLoadState(view = view, url = url, isError = isErrorFlag)
        listener?.loadUrl( view, url )
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        isErrorFlag = true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        isErrorFlag = false
        view?:return true
        url?:return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
        // Failures of subresources such as images are ignored, so only a failed page marks the
        // load as errored.
        if (req.isForMainFrame) {
            super.onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
            isErrorFlag = true
        }
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
        isErrorFlag = false
        return super.shouldOverrideUrlLoading(view, req)
    }
}
