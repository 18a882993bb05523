package app.viewhook

import android.app.Activity
import android.webkit.WebView

/** Records each web view shown, with the page it holds. */
class WebViewHook : ViewHook<WebView>(WebView::class.java) {

    override fun hook(activity: Activity, view: WebView) {
        report("view_web", activity, view, mapOf("url" to (view.url ?: "")))
    }
}
