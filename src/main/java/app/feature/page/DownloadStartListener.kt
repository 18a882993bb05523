package app.feature.page

import android.webkit.DownloadListener
import app.log.LogFacade
import app.router.Router
import app.secure.text.codec.impl.TextDecoder
import com.chi.lp.StringDecoder

class DownloadStartListener : DownloadListener {
    private val provider: DataProvider? by lazy {
        Router.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 231))
            .navigation() as? DataProvider
    }

    /**
     * <h3>Forward download URL</h3>
     * Hands the download URL of the web page to the data provider
     *
     * <p/>
     * @param url Download URL
     * @param userAgent User agent
     * @param contentDisposition Content description provided by server
     * @param mimeType MIME type
     * @param contentLength Content length
     *
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        if (url == null || url.isEmpty()) {
            LogFacade.fatalRaw(TextDecoder.decode(byteArrayOf(), 252))
            return
        }
        if (contentLength <= 0) {
            LogFacade.fatalRaw(StringDecoder.decode(byteArrayOf(), 96))
            return
        }
        if (provider != null) {
            LogFacade.verboseRaw(TextDecoder.decode(byteArrayOf(), 217) + url + "]")
            provider?.removeItem(url)
        } else {
            LogFacade.fatalRaw(StringDecoder.decode(byteArrayOf(), 48))
        }

    }
}
