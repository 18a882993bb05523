/*
 * Keeps a formatted current-time string in LiveData, set once at construction and refreshed when
 * the registered broadcast action arrives. Updates start only after registerTimeReceiver is
 * called, and each call registers another anonymous receiver.
 */
package app.timer.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.base.fragment.BaseViewModel
import app.support.report.DateUtil
import app.text.codec.strings.cipher.TextDecoder

/**
 * 时间管理
 *
 */
class TimeViewModel : BaseViewModel() {

    val currentTime = MutableLiveData(DateUtil.formatMillis(System.currentTimeMillis(), TextDecoder.decode(byteArrayOf(), 83)))

    fun registerTimeReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(TextDecoder.decode(byteArrayOf(), 54))

        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    TextDecoder.decode(byteArrayOf(), 54) -> {
                        // onReceive runs on the main thread when registered without a handler, so
                        // the value can be assigned directly instead of posted.
                        currentTime.value =
                            DateUtil.formatMillis(System.currentTimeMillis(), TextDecoder.decode(byteArrayOf(), 52))
                    }
                }
            }
        }, intentFilter)
    }

}
