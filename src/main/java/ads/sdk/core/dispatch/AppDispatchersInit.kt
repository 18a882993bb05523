package ads.sdk.core.dispatch

import app.core.appinfo.AppInfoService

/** Keeps the app-info service the SDK dispatches to, and notes that dispatching has started. */
object AppDispatchersInit {
    @Volatile
    private var info: AppInfoService? = null

    @Volatile
    private var started = false

    fun attach(info: AppInfoService) {
        this.info = info
    }

    fun start() {
        started = true
    }
}
