package app.navigation.launch

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.chi.lp.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.sdk.core.EventReporter
import app.ui.dialog3.LaunchGate
import app.cache.session.lifecycle.AdActionType
import app.common.function.Consumer2
import app.text.codec.impl.strings.StringCodec

object PermissionHelper {
    private suspend fun delayedPrompt(
        delayMillis: Long,
        activity: FragmentActivity,
        granted: Consumer2<Boolean>,
        denied: Consumer2<Boolean>
    ) {
        delay(delayMillis)
        MainScope().launch {
            LaunchGate.launchUrlWithCallback(
                activity,
                StringDecoder.decode(byteArrayOf(), 215)
            ) { result ->
                handleResult(activity, delayMillis, granted, denied, result)
            }
        }
    }

    private fun handleResult(
        activity: FragmentActivity,
        delayMillis: Long,
        granted: Consumer2<Boolean>,
        denied: Consumer2<Boolean>,
        result: AdActionType?
    ) {
        getLogger().log(StringDecoder.decode(byteArrayOf(), 193) + result)
        when (result) {
            AdActionType.COMPLETED -> {
                EventReporter.report(
                    StringCodec.decode(byteArrayOf(), 198),
                    mapOf(StringCodec.decode(byteArrayOf(), 60) to StringCodec.decode(byteArrayOf(), 254))
                )
            }

            AdActionType.FAILED, AdActionType.SKIPPED -> {
                requestWithTimeout(activity, delayMillis, granted, denied)
            }

            else -> {}
        }
    }

    class ResultHandler(
        private val callback: Consumer2<Boolean>,
        private val activity: FragmentActivity
    ) : (Int?) -> Unit {

        override fun invoke(result: Int?) {
            onResult(result)
        }

        fun onResult(result: Int?) {
            if (result == null || result != Activity.RESULT_OK) {
                dispatchRequest(activity, callback)
            } else {
                callback.accept(true)
            }
        }
    }

    class ResultHandlerAlt(
        private val callback: Consumer2<Boolean>,
        private val activity: FragmentActivity
    ) : (Int?) -> Unit {

        override fun invoke(result: Int?) {
            onResult(result)
        }

        fun onResult(result: Int?) {
            if (result == null || result != Activity.RESULT_OK) {
                dispatchRequest(activity, callback)
            } else {
                callback.accept(true)
            }
        }
    }
}
