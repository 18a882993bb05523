/*
 * Tracks an ad's lifecycle actions with one atomic flag per action kind, so that request hands
 * most kinds to update at most once per instance. A call to request runs on the main thread, picks
 * the flag for the action, and calls update only if compareAndSet flips that flag from false to
 * true. Subclasses override update to react, while the base version records the action as message.
 * Calls to transition skip the flags and the thread hop, calling update and then onEvent directly.
 * Until setState is called, placementKey returns an empty string and both bridge checks return
 * false.
 */
package app.lifecycle.dispatch

import ad.overlay.AdBridge
import ads.banner.cache.ActionType
import app.ads.core.session.state.factory.StateFactory
import android.os.Handler
import android.os.Looper
import app.common.function.Consumer2
import app.util.strings.ObfuscatedHelper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base for ads that remember which actions have already been handled.
 */

abstract class AdError2 : TimeoutTimer() {
    /**
     * Bound to the main looper and used only when request is called from another thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Captured when the instance is built, so elapsed counts from construction.
     */
    private val startTime: Long = System.currentTimeMillis()
    /**
     * Starts as cancelable and changes only through the base update, so an override that skips
     * super leaves it unchanged.
     */
    var message: ActionType = ActionType.cancelable
        private set

    /**
     * No flag is ever reset here, so once an action kind has been delivered, later requests of
     * that kind are dropped.
     */
    private val fullscreenFlag: AtomicBoolean = AtomicBoolean(false)
    private val persistentFlag: AtomicBoolean = AtomicBoolean(false)
    private val loadingFlag: AtomicBoolean = AtomicBoolean(false)
    private val messageFlag: AtomicBoolean = AtomicBoolean(false)
    private var titleFlag: AtomicBoolean = AtomicBoolean(false)
    private var closeFlag: AtomicBoolean = AtomicBoolean(false)
    private var expiredFlag: AtomicBoolean = AtomicBoolean(false)
    private var timeoutFlag: AtomicBoolean = AtomicBoolean(false)
    private var retryFlag: AtomicBoolean = AtomicBoolean(false)

    fun isTimeout(): Boolean {
        return timeoutFlag.get()
    }

    val isPersistent: Boolean
        get() {
            return persistentFlag.get()
        }

    /**
     * On the main thread the consumer runs at once, before this call returns; otherwise it is
     * queued and runs later. The argument is always true.
     */
    fun postToMain(runnable: Consumer2<Boolean>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.accept(true)
        } else {
            handler.post(Runnable { runnable.accept(true) })
        }
    }

    fun hasMessage(): Boolean {
        return messageFlag.get()
    }

    fun isTitled(): Boolean {
        return titleFlag.get()
    }

    /**
     * The base version ignores text and only records the action.
     */
    open fun update(message: ActionType, text: String = "") {
        this.message = message
    }

    fun isExpired(): Boolean {
        return expiredFlag.get()
    }

    fun isLoading(): Boolean {
        return loadingFlag.get()
    }

    fun isRetry(): Boolean {
        return retryFlag.get()
    }

    /**
     * On the main thread, passes each action on to [update] only the first time it arrives;
     * expired is passed on every time.
     */
    fun request(action: ActionType, text: String = "") {
        postToMain(object : Consumer2<Boolean> {
            override fun accept(b: Boolean?) {
                when (action) {
                    // Refresh and loading share one flag: after a refresh has been delivered, a
                    // later loading request is dropped, and the reverse also holds.
                    ActionType.refresh, ActionType.loading -> if (loadingFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    ActionType.fullscreen -> if (fullscreenFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    ActionType.persistent -> if (persistentFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    ActionType.message -> if (messageFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    // Title and dismiss also share one flag, so only the first of the two is
                    // delivered.
                    ActionType.title, ActionType.dismiss -> if (titleFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    ActionType.close -> if (closeFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    // Expired is the one kind with no guard: it sets its flag and reaches update
                    // on every request.
                    ActionType.expired -> {
                        expiredFlag.set(true)
                        update(action, text)
                    }

                    ActionType.timeout -> if (timeoutFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    ActionType.retry -> if (retryFlag.compareAndSet(false, true)) {
                        update(action, text)
                    }

                    else -> {}
                }
            }
        })
    }

    fun isClosed(): Boolean {
        return closeFlag.get()
    }

    /**
     * Null until setState is called, so the state-based getters fall back to empty or false.
     */
    private var sessionState: StateFactory.SessionState? = null

    fun setState(state: StateFactory.SessionState) {
        sessionState = state
    }

    fun currentState(): ActionType = message

    fun placementKey(): String = sessionState?.connection?.location ?: ""

    /** The bridge holds a ready ad of this session's provider. */
    fun isConnected(): Boolean = sessionState?.let { AdBridge.getBridge().isADReady(it.connection.provider) } == true

    /** A status listener is registered with the bridge for this session's provider. */
    fun hasListener(): Boolean = sessionState?.let { AdBridge.getBridge().hasStatusListener(it.connection.provider) } == true

    /**
     * Same as transition with empty text.
     */
    fun moveTo(action: ActionType) = transition(action, "")

    /** Makes [action] the current state and hands it to [onEvent]. */
    fun transition(action: ActionType, text: String) {
        // Runs on the caller's thread and ignores the flags. Because update runs first, onEvent
        // sees message already set to the action.
        update(action, text)
        onEvent(action, text)
    }

    /**
     * Empty hook that subclasses can override; only transition calls it.
     */
    open fun onEvent(action: ActionType, text: String) {}

    val elapsed: Long
        get() {
            // Based on the wall clock, so changing the device clock shifts this value.
            return System.currentTimeMillis() - startTime
        }

    companion object {
        @JvmField
        val binding: String = ObfuscatedHelper.decode(byteArrayOf(), 170)
    }
}
