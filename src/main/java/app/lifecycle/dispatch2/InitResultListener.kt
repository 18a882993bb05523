/*
 * Receives the SDK's init callback, logs the result and forwards it into DpSdkManager's status
 * LiveData.
 */
package app.lifecycle.dispatch2

import app.image.logging.logInfo
import com.bytedance.sdk.dp.DPSdkConfig
import com.chi.lp.StringDecoder
import news.feed.store.TokenStore

object InitResultListener : DPSdkConfig.InitListener {
    override fun onInitComplete(success: Boolean) {
        TokenStore.logInfo(StringDecoder.decode(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 118) + success)
        // postValue allows calling from any thread; observers receive the latest value on the main
        // thread.
        DpSdkManager.getInitStatus().postValue(success)
    }
}
