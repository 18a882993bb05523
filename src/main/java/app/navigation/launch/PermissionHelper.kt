/*
 * Runs a launch-time sequence of consent dialogs, URL launches, runtime permission requests and ad
 * placement waits, and reports each outcome to a Consumer2<Boolean>. The nested handler classes
 * are function objects subscribed to dialog, permission or LiveData streams. Each turns a result
 * code, Boolean, Throwable or Resource into a consumer call, sometimes after reporting an event or
 * storing a flag. A dialog result other than RESULT_OK moves from the first dialog
 * (requestViaFragment) to a second one (dispatchRequest), and both report to the same callback.
 * The only mutable shared state is requestAttempts, which requestPermissionsWithCheck resets and
 * requestWithRetryLimit compares against MAX_ATTEMPTS.
 */
package app.navigation.launch

import analytics.tracking.AdLoader
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.EntryTable
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.common.function.Resource
import app.data.dao.PrefsStore
import app.ads.sdk.core.AdCore
import app.util.text.codec.strings.StringDecoder as UtilStringDecoder
import com.chi.lp.ByteStrings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.chi.lp.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ads.sdk.core.EventReporter
import app.ui.dialog3.LaunchGate
import app.text.codec.impl.strings.StringCodec
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.observe.observeUntil
import app.log.LogFacade
import app.core.text.codec.decoder.TextDecoder
import app.ads.core.prefs.SharedPrefsImpl
import app.navigation.core.data.state.AdManager
import app.security.environment.EnvironmentChecker
import app.ui.cleanup.CleanupDialogFragment
import app.ui.dialog2.InfoDialogFragment
import app.ui.cleanup.PromoDialogFragment
import app.ui.cleanup.SuccessDialog
import app.settings2.SettingsStore
import app.rx.permissions.PermissionRequester
import app.media.core.ServiceProxy
import app.session.manager.SessionManager
import app.sync.scheduler.ScheduledTaskWorker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object PermissionHelper {
    /**
     * Maps a dialog status to a Boolean. Only -1 counts as success, so null, 0 or any other code
     * gives false.
     */
    class CodeFlagHandler(private val consumer: Consumer2<Boolean>) : (Int?) -> Unit {
        override fun invoke(status: Int?) {
            reportSuccess(status)
        }
        fun reportSuccess(status: Int?) {
            consumer.accept(status == -1)
        }
    }

    /**
     * Behaves the same as CodeFlagHandler. requestInternal subscribes it to the SuccessDialog
     * branch, while CodeFlagHandler serves the CleanupDialogFragment branch.
     */
    class CodeFlagListener(private val consumer: Consumer2<Boolean>) : (Int?) -> Unit {
        override fun invoke(status: Int?) {
            reportSuccess(status)
        }
        fun reportSuccess(status: Int?) {
            consumer.accept(status == -1)
        }
    }

    /**
     * onNext handler for a runtime permission request. It reports an event, stores true under a
     * flag key and then forwards the received Boolean unchanged, so the stored flag is true even
     * when latencyMs is false.
     */
    class SuccessReporter(private val consumer: Consumer2<Boolean>) : (Boolean) -> Unit {
        override fun invoke(latencyMs: Boolean) {
            reportSuccess(latencyMs)
        }
        fun reportSuccess(latencyMs: Boolean) {
            AdCore.report(ByteStrings.decode(byteArrayOf(), 28), mapOf(UtilStringDecoder.decode(byteArrayOf(), 62) to ByteStrings.decode(byteArrayOf(), 158)))
            PrefsStore.putBoolean(UtilStringDecoder.decode(byteArrayOf(), 205), true)
            consumer.accept(latencyMs)
        }
    }

    /**
     * onError handler for a runtime permission request. The Throwable is not inspected: it reports
     * an event, stores false under a flag key and always passes false to the consumer.
     */
    class FailureReporter(private val consumer: Consumer2<Boolean>) : (Throwable) -> Unit {
        override fun invoke(ex: Throwable) {
            AdCore.report(ByteStrings.decode(byteArrayOf(), 227), mapOf(ByteStrings.decode(byteArrayOf(), 71) to UtilStringDecoder.decode(byteArrayOf(), 85)))
            PrefsStore.putBoolean(UtilStringDecoder.decode(byteArrayOf(), 194), false)
            consumer.accept(false)
        }
    }

    /**
     * Waits up to timeoutMs for the placement state to turn positive. The consumer always receives
     * true, whether the wait succeeded, timed out or threw. withTimeout's
     * TimeoutCancellationException is caught by runCatching, so only the log line shows
     * isSuccess=false and a value of 0.
     */
    suspend fun ensurePlacementConnected(consumer: Consumer2<Boolean>, timeoutMs: Long) {
        val isConnected = runCatching {
            withTimeout(timeoutMs) {
                // Polls the placement state every 800 ms until it becomes positive or the scope is cancelled
                var key = 0
                while (key <= 0 && isActive) {
                    // A thrown exception from getPlacementState counts as 0, so the loop keeps
                    // polling instead of failing.
                    key = runCatching { AdLoader.instance().getPlacementState(UtilStringDecoder.decode(byteArrayOf(), 45)) }
                        .getOrDefault(0)
                    // The delay runs only while the state is not yet positive, so a positive
                    // reading exits at once. Example: with timeoutMs 2000 and the state staying 0,
                    // polls happen at about 0, 800 and 1600 ms before the timeout fires.
                    if (key <= 0) delay(800)
                }
                key
            }
        }
        getLogger().warnRaw("${UtilStringDecoder.decode(byteArrayOf(), 60)}${isConnected.isSuccess}${UtilStringDecoder.decode(byteArrayOf(), 124)}${isConnected.getOrDefault(0)}]")
        consumer.accept(true)
    }

    /**
     * Observer for AdManager's state that always returns true. If the resource needs no probe, it
     * accepts true at once. Otherwise it reports an event and starts a timed load whose callback
     * can complete the consumer. okFlag guards only the load-callback path, so repeated load
     * callbacks call the consumer at most once.
     */
    class ProbeResultHandler(
        private val timeoutMs: Long,
        private val consumer: Consumer2<Boolean>,
        private val okFlag: AtomicBoolean,
    ) : (Resource<EntryTable>) -> Boolean {
        override fun invoke(res: Resource<EntryTable>): Boolean {
            if (!res.needsProbe()) {
                consumer.accept(true)
            } else {
                AdCore.report(ByteStrings.decode(byteArrayOf(), 57), mapOf(UtilStringDecoder.decode(byteArrayOf(), 251) to ByteStrings.decode(byteArrayOf(), 184)))
                AdLoader.instance().loadWithTimeout(UtilStringDecoder.decode(byteArrayOf(), 130), timeoutMs) { result -> completeIfConnected(okFlag, consumer, result) }
            }
            return true
        }

        companion object {
            private fun completeIfConnected(okFlag: AtomicBoolean, consumer: Consumer2<Boolean>, result: TaggedValue<SessionRequest>) {
                getLogger().warnRaw(ByteStrings.decode(byteArrayOf(), 135) + result)
                when (result.target) {
                    // compareAndSet lets only the first persistent or prefetch result reach the
                    // consumer; any other target is ignored and leaves the consumer waiting.
                    AdActionType.persistent, AdActionType.prefetch -> if (okFlag.compareAndSet(false, true)) consumer.accept(true)
                    else -> {}
                }
            }
        }
    }


    /**
     * The delay runs on the caller's dispatcher (Dispatchers.Default when called from
     * scheduleRequest). The URL launch is then posted to a new MainScope so the UI call happens on
     * the main thread. The launch result is handled by handleResult.
     */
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

    /**
     * Neither granted nor denied is called here. COMPLETED only reports an event. FAILED and
     * SKIPPED fall back to requestWithTimeout, passing delayMillis as its timeoutMillis. Any other
     * result, including null, ends the flow with no consumer call.
     */
    private fun handleResult(
        activity: FragmentActivity,
        delayMillis: Long,
        granted: Consumer2<Boolean>,
        denied: Consumer2<Boolean>,
        result: AdActionType?
    ) {
        getLogger().logRaw(StringDecoder.decode(byteArrayOf(), 193) + result)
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

    /**
     * Handles the InfoDialogFragment result. RESULT_OK accepts true directly. Null or any other
     * code opens the second-stage dialog through dispatchRequest, whose result reaches the same
     * callback.
     */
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

    /**
     * Same logic as ResultHandler, subscribed to the PromoDialogFragment branch of
     * requestViaFragment.
     */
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


    private val PRIMARY_VALUE = StringDecoder.decode(byteArrayOf(), 92)
    private val SECONDARY_VALUE = StringDecoder.decode(byteArrayOf(), 199)
    private const val MAX_ATTEMPTS: Int = 2
    /**
     * Read by requestWithRetryLimit against MAX_ATTEMPTS and reset to 0 at the start of every
     * requestPermissionsWithCheck. It is a plain var on a singleton, shared by all callers.
     */
    private var requestAttempts: Int = 0

    fun updateTimeout() {
        val prefs = SessionManager.getInstance()
        // Falls back to 120 seconds when there is no profile, or when timeoutSeconds is null or
        // not an integer. Multiplying by 1000L yields a Long, so 120 becomes 120000 ms without Int
        // overflow.
        val seconds = prefs.getProfile()?.timeoutSeconds()?.toIntOrNull() ?: 120
        val delayMillis = seconds * 1000L
        ScheduledTaskWorker.schedule(delayMillis)
    }

    fun clearCache() {
        ScheduledTaskWorker.cancel()
    }

    /**
     * A tagged logger is looked up on every call rather than cached.
     */
    fun getLogger() = LogFacade.getTaggedLogger(TextDecoder.decode(byteArrayOf(), 247))

    fun recordFirstLaunch() {
        val key = TextDecoder.decode(byteArrayOf(), 154)
        // An absent value reads as 0, so the timestamp is written only when nothing positive is
        // stored. The key that is read and the key that is written come from separate decode
        // calls.
        if (SharedPrefsImpl.getInstance().getLong(key, 0L) <= 0L) {
            SharedPrefsImpl.getInstance().putLong(StringDecoder.decode(byteArrayOf(), 19), System.currentTimeMillis())
        }
    }

    /**
     * Checks run in order. A stored setting above 1000 and a disallowed session both short-circuit
     * with true and show no dialog. Otherwise the dialog flow runs, and the extra event is
     * reported only when it ends granted.
     */
    fun requestPermissionsWithCheck(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        requestAttempts = 0
        if (SettingsStore.getInstance().readLongSetting2() > 1000L) {
            getLogger().warnRaw(StringDecoder.decode(byteArrayOf(), 117))
            callback.accept(true)
            return
        }
        if (!isAllowed()) {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 197),
                hashMapOf(
                    TextDecoder.decode(byteArrayOf(), 94) to
                        StringDecoder.decode(byteArrayOf(), 222)
                )
            )
            callback.accept(true)
            return
        }
        requestWithRetryLimit(activity, Consumer2 { granted ->
            if (granted) {
                EventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 96),
                    mapOf(
                        TextDecoder.decode(byteArrayOf(), 84) to
                            TextDecoder.decode(byteArrayOf(), 78)
                    )
                )
            }
            callback.accept(granted)
        })
    }

    /**
     * Once requestAttempts reaches MAX_ATTEMPTS (2), the callback gets false and no dialog is
     * shown.
     */
    private fun requestWithRetryLimit(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (requestAttempts >= MAX_ATTEMPTS) {
            callback.accept(false)
            return
        }
        requestViaFragment(activity, callback)
    }

    fun dispatchRequest(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        requestInternal(activity, callback)
    }

    /**
     * EnvironmentChecker.isSafe() picks PromoDialogFragment with ResultHandlerAlt, or
     * InfoDialogFragment with ResultHandler. observeOn(mainThread) matters because a rejected
     * result opens another dialog from the handler.
     */
    private fun requestViaFragment(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (EnvironmentChecker.isSafe()) {
            EventReporter.report(
                TextDecoder.decode(byteArrayOf(), 232),
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 113) to
                        StringDecoder.decode(byteArrayOf(), 39)
                )
            )
            val dialog = PromoDialogFragment.newInstance()
            val mgr = activity.supportFragmentManager
            dialog.showAsHost(mgr, StringDecoder.decode(byteArrayOf(), 146))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = ResultHandlerAlt(callback, activity)
                )
        } else {
            EventReporter.report(
                TextDecoder.decode(byteArrayOf(), 169),
                hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 56) to
                        TextDecoder.decode(byteArrayOf(), 59)
                )
            )
            val dialog = InfoDialogFragment.newInstance()
            val mgr = activity.supportFragmentManager
            dialog.showAsHost(mgr, TextDecoder.decode(byteArrayOf(), 191))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = ResultHandler(callback, activity)
                )
        }
    }

    /**
     * Second-stage dialog. It uses the same isSafe() split, and its -1 status becomes true through
     * the CodeFlag handlers.
     */
    private fun requestInternal(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (EnvironmentChecker.isSafe()) {
            SuccessDialog.newInstance()
                .showAsHost(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 152))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = CodeFlagListener(callback)
                )
        } else {
            CleanupDialogFragment.newInstance()
                .showAsHost(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 105))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = CodeFlagHandler(callback)
                )
        }
    }

    /**
     * isNotFlagged is called only when a delegate exists and the service is not active, and its
     * return value is discarded. The callback always receives true.
     */
    fun stopServiceIfRunning(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (ServiceProxy.getDelegate() != null) {
            if (!ServiceProxy.isActive()) {
                EnvironmentChecker.isNotFlagged()
            }
        }
        callback.accept(true)
    }

    fun trackActivity(activity: FragmentActivity) {
    }

    private fun isAllowed(): Boolean = EnvironmentChecker.isNotSessionBlocked()

    /**
     * The polling coroutine runs in the caller's scope, so cancelling that scope stops the wait.
     * delayMillis serves as the timeout, not as a delay before starting.
     */
    fun runWithDelay(scope: CoroutineScope, delayMillis: Long, callback: Consumer2<Boolean>) {
        getLogger().warnRaw(
            TextDecoder.decode(byteArrayOf(), 83) + delayMillis
        )
        scope.launch { ensurePlacementConnected(callback, delayMillis) }
    }

    /**
     * A failed gate check only logs and reports an event; the delayed prompt is scheduled either
     * way. The coroutine is tied to the activity's lifecycleScope, so destroying the activity
     * cancels the pending delay.
     */
    fun scheduleRequest(
        activity: FragmentActivity,
        delayMillis: Long,
        callback: Consumer2<Boolean>,
        callback1: Consumer2<Boolean>
    ) {
        if (!LaunchGate.isAllowed(TextDecoder.decode(byteArrayOf(), 160))) {
            getLogger().warnRaw(
                TextDecoder.decode(byteArrayOf(), 207)
            )
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 55),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 6) to
                        StringDecoder.decode(byteArrayOf(), 241)
                )
            )
        }
        getLogger().warnRaw(
            TextDecoder.decode(byteArrayOf(), 30) + delayMillis
        )
        activity.lifecycleScope.launch(Dispatchers.Default) {
            delayedPrompt(delayMillis, activity, callback, callback1)
        }
    }

    /**
     * As in scheduleRequest, a failed gate check only logs and reports. COMPLETED goes to
     * callback, DISMISSED goes to callback1, FAILED only reports an event, and any other result
     * calls neither callback.
     */
    fun requestWithTimeout(
        activity: FragmentActivity,
        timeoutMillis: Long,
        callback: Consumer2<Boolean>,
        callback1: Consumer2<Boolean>
    ) {
        if (!LaunchGate.isAllowed(TextDecoder.decode(byteArrayOf(), 237))) {
            getLogger().warnRaw(
                TextDecoder.decode(byteArrayOf(), 81)
            )
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 232),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 20) to
                        StringDecoder.decode(byteArrayOf(), 52)
                )
            )
        }
        LaunchGate.launchUrlWithCallback(activity, TextDecoder.decode(byteArrayOf(), 57)) { result ->
            getLogger().warnRaw(
                TextDecoder.decode(byteArrayOf(), 177) + result
            )
            when (result) {
                AdActionType.FAILED -> EventReporter.report(
                    StringDecoder.decode(byteArrayOf(), 206),
                    mapOf(
                        TextDecoder.decode(byteArrayOf(), 13) to
                            StringDecoder.decode(byteArrayOf(), 16)
                    )
                )

                AdActionType.DISMISSED -> callback1.accept(true)
                AdActionType.COMPLETED -> callback.accept(true)
                else -> {}
            }
        }
    }

    /**
     * A policy block or a matching profile permissionMode each end early with callback1 true.
     * Otherwise one special entry is stripped from the profile's permission list. If it was
     * present, it is requested first and callback gets true whether that request completes or
     * errors; if absent, callback gets false. callback1 then receives the result of requesting the
     * remaining permissions.
     */
    fun requestPermissions(
        fragment: Fragment,
        callback: Consumer2<Boolean>,
        callback1: Consumer2<Boolean>
    ) {
        getLogger().warnRaw(
            TextDecoder.decode(byteArrayOf(), 120)
        )
        if (!EnvironmentChecker.isNotBlockedByPolicy()) {
            EventReporter.report(
                TextDecoder.decode(byteArrayOf(), 119),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 154) to
                        TextDecoder.decode(byteArrayOf(), 195)
                )
            )
            callback1.accept(true)
            return
        }
        val sessionManager = SessionManager.getInstance()
        if (
            sessionManager.getProfile()?.permissionMode()
            == TextDecoder.decode(byteArrayOf(), 153)
        ) {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 128),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 53) to
                        TextDecoder.decode(byteArrayOf(), 182)
                )
            )
            callback1.accept(true)
            return
        }
        // orEmpty turns a missing profile or list into an empty list, which later leads to the
        // empty-array path.
        val strings = ArrayList(sessionManager.getProfile()?.loadPermissions().orEmpty())
        if (strings.isNotEmpty()) {
            EventReporter.report(
                TextDecoder.decode(byteArrayOf(), 35),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 210) to
                        TextDecoder.decode(byteArrayOf(), 75)
                )
            )
        }
        getLogger().warnRaw(
            TextDecoder.decode(byteArrayOf(), 89) + strings
        )
        val manager = PermissionRequester(fragment)
        // Set inside the filter lambda. filter is eager, so the flag is final before it is read
        // below, and every copy of the special entry is removed.
        var shouldRequest = false
        // Drop the special entry and remember whether it was present
        val filtered = strings.filter { permission ->
            val keep = permission != TextDecoder.decode(byteArrayOf(), 212)
            if (!keep) {
                shouldRequest = true
            }
            keep
        }
        val array = filtered.toTypedArray()
        EventReporter.report(
            StringDecoder.decode(byteArrayOf(), 219),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 143) to
                    StringDecoder.decode(byteArrayOf(), 197)
            )
        )
        if (shouldRequest) {
            // Example: for the list [A, special, B], the special entry is requested alone, then
            // [A, B] are requested together after it finishes or fails.
            manager.request(TextDecoder.decode(byteArrayOf(), 110))
                .doOnComplete {
                    callback.accept(true)
                    requestPermissions(manager, array, callback1)
                }
                .doOnError {
                    callback.accept(true)
                    requestPermissions(manager, array, callback1)
                }
                .subscribe()
        } else {
            callback.accept(false)
            requestPermissions(manager, array, callback1)
        }
    }

    /**
     * An empty array stores true under a flag key and accepts true without prompting. A non-empty
     * array is requested at once, with SuccessReporter for emitted results and FailureReporter for
     * errors.
     */
    private fun requestPermissions(
        manager: PermissionRequester,
        permissions: Array<String>,
        callback: Consumer2<Boolean>
    ) {
        if (permissions.isEmpty()) {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 64),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 77) to
                        TextDecoder.decode(byteArrayOf(), 213)
                )
            )
            PrefsStore.putBoolean(TextDecoder.decode(byteArrayOf(), 87), true)
            callback.accept(true)
        } else {
            manager.request(*permissions)
                .subscribeBy(
                    onError = FailureReporter(callback),
                    onNext = SuccessReporter(callback)
                )
        }
    }

    /**
     * A fresh AtomicBoolean per call means the once-guard in ProbeResultHandler applies per call,
     * not globally. The observation is bound to the activity's lifecycle through observeUntil.
     */
    fun requestOnce(
        activity: FragmentActivity,
        timeoutMillis: Long,
        callback: Consumer2<Boolean>
    ) {
        getLogger().warnRaw(
            StringDecoder.decode(byteArrayOf(), 194) + timeoutMillis
        )
        val ab = AtomicBoolean(false)
        observeUntil(
            AdManager.getInstance().stateLiveData(),
            activity,
            ProbeResultHandler(timeoutMillis, callback, ab)
        )
    }
}
