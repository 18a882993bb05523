/*
 * A JavaScript-callable method takes an ad index from page script and ends by loading a URL built
 * from that index into the given WebView. A registration check on MessageFacade's lazily obtained
 * instance decides whether the load happens at once or later. In the later case, a lifecycle-bound
 * subscription triggers the load from its onPlay or onUpdate callback. Each load is posted to the
 * main dispatcher in the owner's lifecycleScope, because WebView calls must run on the UI thread.
 */
package app.ads.webview.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cache.session.lifecycle.SessionRequest
import app.core.text.codec.strings.StringCodec
import app.events.handler.EventLogger
import app.image.logging.Logger2
import app.keyboard.StoredValue
import app.messaging.bridge.MessageFacade
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// واجهة JavaScript تستقبل حدث عرض الإعلان وتُحمِّل الرابط المناسب في الـ WebView
class AdWebBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {
    /**
     * Without this annotation, WebView does not expose the method to page script. Such calls
     * arrive on a background thread.
     */
    @JavascriptInterface
    fun onAdShow(adIndex: Int) {
        Logger2.log(
            StoredValue.ASSETS,
            StringDecoder.decode(byteArrayOf(), 232),
            StringCodec.decode(byteArrayOf(), 84) + adIndex
        )
        val messageFacade = MessageFacade
        // A false registration check takes the immediate path and skips waiting for any event.
        if (!messageFacade.getInstanceLazy().isRegistered(StringCodec.decode(byteArrayOf(), 161))) {
            messageFacade.getInstanceLazy().unsubscribe(lifecycleOwner, StringDecoder.decode(byteArrayOf(), 96), EventLogger())
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Logger2.log(
                    StoredValue.ASSETS,
                    StringDecoder.decode(byteArrayOf(), 168),
                    StringCodec.decode(byteArrayOf(), 20)
                )
                // The URL is a prefix, the index in decimal, then a suffix. For example, index 3
                // gives prefix + "3" + suffix.
                webView.loadUrl(StringCodec.decode(byteArrayOf(), 38) + adIndex + StringCodec.decode(byteArrayOf(), 89))
            }
            // Returning here keeps this call from also adding the subscription below.
            return
        }
        // The anonymous listener captures adIndex, so a later callback loads the URL for this
        // call's index.
        messageFacade.getInstanceLazy().subscribe(lifecycleOwner, StringDecoder.decode(byteArrayOf(), 71), object : EventLogger() {
            override fun onPlay(request: SessionRequest) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    Logger2.log(
                        StoredValue.ASSETS,
                        StringCodec.decode(byteArrayOf(), 118),
                        StringCodec.decode(byteArrayOf(), 0)
                    )
                    webView.loadUrl(StringDecoder.decode(byteArrayOf(), 145) + adIndex + StringDecoder.decode(byteArrayOf(), 160))
                }
            }

            // onUpdate repeats the onPlay load, so either event leads to a page load.
            override fun onUpdate(request: SessionRequest) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    Logger2.log(
                        StoredValue.ASSETS,
                        StringDecoder.decode(byteArrayOf(), 8),
                        StringDecoder.decode(byteArrayOf(), 76)
                    )
                    webView.loadUrl(StringCodec.decode(byteArrayOf(), 229) + adIndex + StringCodec.decode(byteArrayOf(), 46))
                }
            }
        })
    }
}
