/*
 * Holds a prompt callback until a profile update arrives or a timer runs out, whichever comes
 * first. show stores the callback, observes the session profile for the activity's lifecycle and
 * starts a delay coroutine in the activity's scope. Both paths end in dismiss, which records the
 * current time, passes true to the callback, clears it and cancels the timer, so later triggers
 * find no callback.
 */
package app.navigation.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.AppHolder
import app.common.utils.NetworkUtils
import app.support.report.AppLogger
import app.settings2.SettingsStore
import app.common.function.Consumer2
import app.net.api.response.ApiResponse
import app.session.manager.SessionManager
import app.text.codec.impl.strings.StringCodec

internal class PromptGate private constructor() {
    companion object {
        /**
         * Lazily created singleton, so every caller of show shares the stored callback and timer
         * job.
         */
        val instance by lazy { PromptGate() }
        private val tag = StringDecoder.decode(byteArrayOf(), 219)

        private fun onStateChanged(gate: PromptGate, response: ApiResponse<*>) {
            AppLogger.logWarning(
                StringCodec.decode(byteArrayOf(), 172),
                StringCodec.decode(byteArrayOf(), 15) + response.data
            )
            gate.dismiss(StringCodec.decode(byteArrayOf(), 41))
        }
    }

    /**
     * A second show before dismissal replaces this callback without calling it.
     */
    private var pendingCallback: Consumer2<Boolean>? = null
    private var timerJob: Job? = null

    fun show(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        val gate = this
        pendingCallback = callback
        SessionManager.instance.profileLiveData.observe(activity) { response ->
            onStateChanged(gate, response)
        }
        val job = activity.lifecycleScope.launch {
            val delayMillis = getDelayMillis()
            AppLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 57),
                StringCodec.decode(byteArrayOf(), 189) + delayMillis
            )
            delay(delayMillis)
            // Passing true marks a timer-driven dismissal in the log, while the profile path uses
            // the default false.
            gate.dismiss(StringCodec.decode(byteArrayOf(), 133), true)
        }
        timerJob = job
    }

    private fun dismiss(s: String, z: Boolean = false): Boolean {
        AppLogger.logWarning(
            StringCodec.decode(byteArrayOf(), 250),
            StringCodec.decode(byteArrayOf(), 166) + s + StringCodec.decode(byteArrayOf(), 234) + z
        )
        // Written on every dismiss call, including calls from later profile emissions.
        SettingsStore.getInstance().writeLongSetting3(System.currentTimeMillis())
        pendingCallback?.accept(true)
        pendingCallback = null
        timerJob?.cancel()
        timerJob = null
        return true
    }

    // Waits five seconds only while the network is available.
    fun getDelayMillis(): Long {
        if (!NetworkUtils.isNetworkAvailable(AppHolder.instance.application)) {
            // With zero delay the timer dismisses as soon as the coroutine runs.
            return 0L
        }
        return 5000L
    }
}
