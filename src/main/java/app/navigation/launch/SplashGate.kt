/*
 * Gates the move past the splash screen with a single shared instance. start stores the result
 * callback, then races two triggers: the profile LiveData turning non-null and a timeout coroutine
 * tied to the activity lifecycle. Whichever trigger reaches doProceed first saves the proceed
 * time, passes true to the callback, clears it and cancels the timer. start must run before either
 * trigger so the callback is in place.
 */
package app.navigation.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.AppHolder
import app.databinding.aggregate.ConsoleLog
import app.common.utils.NetworkUtils
import app.common.function.Consumer2
import app.support.report.AppLogger
import app.settings2.SettingsStore
import ads.sdk.core.SdkManager
import app.session.manager.SessionManager
import app.worker.guard.RetryGuard
import app.strings.codec.core.impl.TextDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashGate private constructor() {

    companion object {
        private val instanceLazy = lazy { SplashGate() }
        fun getInstance() = instanceLazy.value
        private val tag = TextDecoder.decode(byteArrayOf(), 3)
    }

    private var autoDismissJob: Job? = null
    /**
     * Set by start and cleared after the first successful proceed, so the callback gets true at
     * most once per start.
     */
    private var resultCallback: Consumer2<Boolean>? = null

    private fun isSessionValid(): Boolean {
        if (SessionManager.getProfile() == null) {
            AppLogger.logWarning(
                com.chi.lp.StringDecoder.decode(byteArrayOf(), 96),
                com.chi.lp.StringDecoder.decode(byteArrayOf(), 41)
            )
            return false
        }
        return true
    }

    private fun doProceed(source: String, isForceProceed: Boolean = false): Boolean {
        AppLogger.logWarning(
            TextDecoder.decode(byteArrayOf(), 237),
            TextDecoder.decode(byteArrayOf(), 238) + source + com.chi.lp.StringDecoder.decode(byteArrayOf(), 68) + isForceProceed
        )

        // The timeout path passes true and skips the profile check, so it proceeds even with no
        // profile.
        if (isForceProceed || isSessionValid()) {
            AppLogger.logWarning(TextDecoder.decode(byteArrayOf(), 46), com.chi.lp.StringDecoder.decode(byteArrayOf(), 15))
            SettingsStore.getInstance().saveProceedTime(System.currentTimeMillis())
            resultCallback?.accept(true)

            // Later triggers still save the proceed time, but they no longer reach a callback.
            resultCallback = null
            // Once the profile path wins, cancelling the job stops the forced proceed from running
            // after it.
            autoDismissJob?.cancel()
            autoDismissJob = null

            return true
        }

        return false
    }

    fun start(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        resultCallback = callback

        RetryGuard.prepare()

        SessionManager.profileLiveData
            .observe(activity) {
                if (it != null) {
                    // doProceed checks SessionManager.getProfile() again rather than using the
                    // emitted value.
                    doProceed(com.chi.lp.StringDecoder.decode(byteArrayOf(), 184))
                }
            }

        // 等待超时后强制继续
        autoDismissJob = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            AppLogger.logWarning(com.chi.lp.StringDecoder.decode(byteArrayOf(), 86), com.chi.lp.StringDecoder.decode(byteArrayOf(), 13) + delayMs)

            delay(delayMs)

            doProceed(TextDecoder.decode(byteArrayOf(), 250), true)
        }

        val task = TextDecoder.decode(byteArrayOf(), 199)
        val t0 = System.currentTimeMillis()

        SdkManager.touch()

        // The cost measured here covers only SdkManager.touch.
        val costMs = System.currentTimeMillis() - t0
        ConsoleLog.debugLegacy(com.chi.lp.StringDecoder.decode(byteArrayOf(), 171), "[$task" + TextDecoder.decode(byteArrayOf(), 51) + costMs + TextDecoder.decode(byteArrayOf(), 3))
    }

    // 无网络时不等待，有网络时各分支均等待 3000ms
    fun getDelayMillis(): Long {
        // With no network this returns 0, so the timeout coroutine forces a proceed without
        // waiting.
        return if (!NetworkUtils.isNetworkAvailable(AppHolder.getApplication())) 0L else {
            val lastRunTime = SettingsStore.getInstance().readLastRunTime()
            if (lastRunTime < 1000L) 3000L else if (lastRunTime == 1000L) 3000L else 3000L
        }
    }
}
