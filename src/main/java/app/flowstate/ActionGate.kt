/*
 * Builds lazy factories that each produce a FlowSpec carrying a Boolean flow, plus the helpers
 * those flows rely on. openAndLoad stamps openedAt, registers message callbacks and wraps a
 * LiveData whose flow feeds its FlowSpec; waitAction later reads openedAt to work out how long to
 * hold its own flow. Both LiveData instances are set to true through setLiveTrue, which runs on
 * the main scope. Because waitAction depends on openedAt, the openAndLoad lambda must run before
 * the waitAction lambda for the elapsed time to mean anything.
 */
package app.flowstate

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.chi.lp.StringDecoder.decode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.text.decoder.TextDecoder
import app.log.LogFacade
import app.startup.AppBootstrap
import ads.sdk.core.EventReporter
import app.messaging.bridge.MessageFacade
import app.events.handler.EventLogger
import analytics.tracking.AdLoader

class ActionGate {

    /**
     * Decoded once when the gate is constructed; openAndLoad passes both through resolveKey before
     * using them.
     */
    internal val primaryKey = decode(byteArrayOf(), 153)
    internal val secondaryKey = decode(byteArrayOf(), 113)

    /**
     * Written only by the openAndLoad lambda and read by the waitAction lambda; while it is still
     * 0, elapsed is the whole epoch time, so remaining comes out as 0 for any realistic minimum.
     */
    private var openedAt: Long = 0L

    /**
     * Each of these returns a factory without invoking it; the fragment and retry variants also
     * receive this gate instance.
     */
    fun fromFragment(
        fragment: Fragment,
    ): () -> FlowSpec = PermissionStateFactory(fragment, this@ActionGate)

    fun noopAction(
        context: Context,
    ): () -> FlowSpec = LiveDataFlowFactory

    fun closeAction(): () -> FlowSpec = CloseFlowFactory

    fun fromFragmentRetry(
        fragment: Fragment,
    ): () -> FlowSpec = PermissionRequestStateFactory(fragment, this@ActionGate)

    fun fromActivity(
        activity: FragmentActivity,
    ): () -> FlowSpec = ActivityFlowFactory(activity)

    fun logAction(): () -> FlowSpec = DefaultPermissionStateFactory

    fun resetAction(): () -> FlowSpec = CollectFlowFactory

    fun fromActivityRetry(
        activity: FragmentActivity,
    ): () -> FlowSpec = ResumeFlowFactory(activity, this@ActionGate)

    // Holds the flow until the configured minimum time since openAndLoad has passed,
    // unless the launching intent carries the extra.
    fun waitAction(activity: FragmentActivity): () -> FlowSpec = {
        val liveData = MutableLiveData<Boolean>()
        val extra = activity.intent.getStringExtra(decode(byteArrayOf(), 85)) ?: ""
        val elapsed = System.currentTimeMillis() - openedAt
        val minimumMs = (AppBootstrap
            .getInstanceLazy()
            .decodeText(decode(byteArrayOf(), 207))
            .toIntOrNull() ?: 10) * 1000L
        val remaining = if (minimumMs > elapsed && extra.isEmpty()) minimumMs - elapsed else 0L

        EventReporter
            .report(
                decode(byteArrayOf(), 55),
                mapOf(
                    decode(byteArrayOf(), 173) to TextDecoder.decode(byteArrayOf(), 202),
                    decode(byteArrayOf(), 97) to extra,
                    TextDecoder.decode(byteArrayOf(), 39) to elapsed.toString(),
                    TextDecoder.decode(byteArrayOf(), 53) to remaining.toString(),
                ),
            )

        activity.lifecycleScope.launchWhenResumed {
            // Runs only once the activity is resumed. The consumer ignores the Boolean it receives
            // and always sets the LiveData to true. For example, with a minimum of 10 s, an
            // elapsed time of 3000 ms and an empty extra, remaining is 7000. A non-empty extra
            // makes it 0.
            awaitDuration(extra.isNotEmpty(), remaining, activity, Consumer<Boolean> { liveData.setLiveTrue() })
        }

        FlowSpec(
            stateKey = TextDecoder.decode(byteArrayOf(), 144),
            timeoutMs = -1L,
            isActivityFactory = true,
            flow = liveData.asFlow(),
        )
    }

    /**
     * The timeout falls back to 15 seconds when the configured text is not a number; a value of
     * "20" gives timeoutMs 20000. Only the primary-key callback is given the LiveData; the other
     * three registrations get a fresh EventLogger each.
     */
    fun openAndLoad(activity: FragmentActivity): () -> FlowSpec = {
        openedAt = System.currentTimeMillis()

        val fetchTimeout = AppBootstrap
            .getInstanceLazy()
            .run {
                decodeText(decode(byteArrayOf(), 130))
            }
            .toLongOrNull()
            ?: 15L

        val liveData = MutableLiveData<Boolean>()
        EventReporter
            .report(
                decode(byteArrayOf(), 130),
                mapOf(
                    decode(byteArrayOf(), 186)
                            + resolveKey(primaryKey, activity) to decode(byteArrayOf(), 131),
                ),
            )

        MessageFacade
            .getInstanceLazy()
            .unsubscribe(activity, resolveKey(primaryKey, activity), LiveDataPermissionCallback(liveData))
        MessageFacade
            .getInstanceLazy()
            .unsubscribe(activity, resolveKey(secondaryKey, activity), EventLogger())
        MessageFacade
            .getInstanceLazy()
            .unsubscribe(
                activity,
                TextDecoder.decode(byteArrayOf(), 37),
                EventLogger()
            )
        MessageFacade
            .getInstanceLazy()
            .unsubscribe(activity, decode(byteArrayOf(), 110), EventLogger())

        FlowSpec(
            stateKey = decode(byteArrayOf(), 90),
            timeoutMs = fetchTimeout * 1000L,
            isActivityFactory = false,
            flow = liveData.asFlow(),
        )
    }

    /**
     * A getter, so a tagged logger is fetched again on every access rather than cached.
     */
    private val config: LogFacade.TaggedLogger
        get() = LogFacade.getTaggedLogger(decode(byteArrayOf(), 101))

    /**
     * LiveData's value setter must run on the main thread, so this hops to MainScope; that matters
     * because awaitDuration calls its consumer from Dispatchers.Default.
     */
    internal fun MutableLiveData<Boolean>.setLiveTrue() {
        MainScope().launch {
            value = true
        }
    }

    /**
     * Adds a fixed prefix ahead of the key only when hasIntentExtra is true; otherwise the key is
     * returned unchanged.
     */
    internal fun resolveKey(key: String, activity: FragmentActivity): String = buildString {
        if (hasIntentExtra(activity)) {
            append(TextDecoder.decode(byteArrayOf(), 186))
        }
        append(key)
    }

    internal fun checkAndWait(
        key: String,
        owner: LifecycleOwner,
        consumer: Consumer<Boolean>,
    ) {
        // A missing cache entry is only logged and reported; it does not stop the wait below.
        if (!AdLoader.getInstance().hasCache(key)) {
            config.warnRaw(
                decode(byteArrayOf(), 58) + key +
                        TextDecoder.decode(byteArrayOf(), 154),
            )
            EventReporter
                .report(
                    decode(byteArrayOf(), 2),
                    mapOf(
                        decode(byteArrayOf(), 109) + key to TextDecoder.decode(byteArrayOf(), 65),
                    ),
                )
        }
        // Runs in every case, whether the cache check passed or not.
        MainScope().launch {
            awaitConsent(owner, key, consumer)
        }
    }

    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        val url = activity.intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 229))
        // False for both an absent extra and an empty string.
        return !url.isNullOrEmpty()
    }

    private suspend fun awaitDuration(
        expectedResult: Boolean,
        wait: Long,
        owner: LifecycleOwner,
        consumer: Consumer<Boolean>,
    ) {
        config.warnRaw(
            TextDecoder.decode(byteArrayOf(), 21)
                    + wait,
        )
        // The delay and the consumer call both happen off the main thread. The wait is never
        // negative here, and delay(0) returns at once.
        withContext(Dispatchers.Default) {
            delay(wait)
            consumer.accept(expectedResult)
        }
    }

}
