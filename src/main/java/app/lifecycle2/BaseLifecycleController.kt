package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ad.session.AbstractAdSession
import app.ads.core.listener.AdCallback
import app.ads.core.listener.AdEventListener
import app.ads.store.AdValueStore
import app.image.logging.Logger2
import app.util.text.codec.strings.StringCodec
import ads.banner.cache.ActionType
import ads.banner.cache.OverlayHost
import com.chi.lp.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Abstract base controller that ties the ad lifecycle to Android Lifecycle awareness.
 * <p>
 * Implements {@link androidx.lifecycle.LifecycleObserver} to listen to system lifecycle events (Create/Resume/Destroy).
 * Implements {@link app.ads.core.listener.AdCallback} to receive the event listener and the close request.
 * <p>
 * Features:
 * - Auto-resume loading on {@code ON_RESUME}.
 * - Auto-cleanup on {@code ON_DESTROY}.
 * - Thread-safe state guards using {@link AtomicBoolean}.
 */
abstract class BaseLifecycleController(
    private val providedOwner: LifecycleOwner?
) : AdCallback, LifecycleObserver {

    companion object {
        @JvmField
        val title: String = StringDecoder.decode(byteArrayOf(), 142)
    }

    // DEPENDENCIES:
    // ========================================================================
    // tracker: Holds the event listener and the fallback lifecycle owner.
    // ========================================================================
    var tracker = OverlayHost()

    // STATE MANAGEMENT:
    // ========================================================================
    // started: Prevents duplicate load requests.
    // state: Current action/event state of the ad lifecycle.
    // destroyed: Flag set when the controller is closed or destroyed.
    // ========================================================================
    val started       = AtomicBoolean(false)
    var state: ActionType = ActionType.cancelable
    private val destroyed      = AtomicBoolean(false)

    /**
     * Returns the effective {@link LifecycleOwner}.
     * <p>
     * Prioritizes the injected owner (e.g., Activity/Fragment). If null, falls back
     * to the internally managed {@link #tracker.getLifecycleOwner()}.
     */
    val owner: LifecycleOwner?
        get() = providedOwner ?: tracker.getLifecycleOwner()

    abstract val config: AbstractAdSession

    /**
     * Invoked by the {@link #ON_CREATE} lifecycle event when {@link #canStart} allows it.
     */
    abstract fun performStart()

    /**
     * Performs the load; the result is stored in {@link #started}.
     */
    abstract fun performLoad(): Boolean

    /**
     * Updates the internal state.
     * <p>
     * Starts a load for {@code loading}; the other handled states close the controller.
     *
     * @param newState  The new action type.
     * @param errorMsg  Optional message accompanying the new state.
     */
    open fun updateState(newState: ActionType, errorMsg: String = "") {
        state = newState
        when (newState) {
            ActionType.loading                                   -> load()
            ActionType.ready,ActionType.showing,ActionType.clicked,ActionType.dismissed -> close()
            else                                                      -> {}
        }
    }

    override fun close() {
        Logger2.TaggedLogger.log(AdValueStore, StringCodec.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 34))
        destroyed.set(true)
        owner?.lifecycle?.removeObserver(this)
        tracker.release()
    }

    override fun dispatch(listener: AdEventListener): Boolean {
        reset()
        listener.onEvent(this.toString())
        tracker.setAdContainer(listener)
        // Re-register so the observer receives the current lifecycle events again.
        val lifecycle = owner?.lifecycle
        if (lifecycle != null) {
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            onResume()
        }
        return true
    }

    /**
     * Guard: Determines if the ad is ready to start.
     * <p>
     * Validates that the state is one of the startable states and {@code session} is not yet generated.
     */
    fun canStart(): Boolean {
        val not = state.takeIf {
            it in setOf(
                ActionType.loading,
                ActionType.ready,
                ActionType.showing,
                ActionType.clicked,
                ActionType.dismissed
            )
        } != null

        val bo = config.getSession() == null
        Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 238), StringCodec.decode(byteArrayOf(), 236) + state + StringCodec.decode(byteArrayOf(), 133) + bo)
        return not && bo
    }

    /**
     * Guard: Prevents duplicate loads or loads on destroyed sessions.
     * <p>
     * Also ensures that loads only proceed if the lifecycle owner is at least {@code RESUMED}.
     */
    open fun load() {
        Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 98))
        if (destroyed.get()) {
            Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 153), StringCodec.decode(byteArrayOf(), 71))
            return
        }
        if (started.get()) {
            Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 167))
            return
        }
        val lifecycle = owner?.lifecycle
        if (lifecycle != null && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 81), StringCodec.decode(byteArrayOf(), 72) + lifecycle.currentState + "]")
            return
        }
        try {
            val success = performLoad()
            started.set(success)
            Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 238), StringCodec.decode(byteArrayOf(), 68) + success + "]")

        } catch (e: Exception) {
            e.printStackTrace()
            updateState(ActionType.failed, e.message?:"")
            Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 91), StringDecoder.decode(byteArrayOf(), 38) + e.message)
        }
    }

    /**
     * Guard: Resumption condition.
     * <p>
     * Requires a session in {@code config} and a pending {@code loading} state.
     */
    fun canResume(): Boolean {
        val not = state == ActionType.loading
        val bo = config.getSession() != null

        Logger2.TaggedLogger.log(
            AdValueStore,
            StringDecoder.decode(byteArrayOf(), 149),
            StringCodec.decode(byteArrayOf(), 22) + state + StringCodec.decode(byteArrayOf(), 68) + bo
        )
        return (not && bo)
    }

    /**
     * Resets the instance for reuse.
     * <p>
     * Clears the flags and releases the tracker; the state is kept.
     */
    open fun reset() {
        destroyed.set(false)
        tracker.release()
        started.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger2.TaggedLogger.log(AdValueStore, StringCodec.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 12) + canStart())

        if (canStart()) {
            performStart()
        }
    }

    /**
     * System callback: Resource cleanup.
     * <p>
     * Checks a {@code compareAndSet} flag to avoid repeated cleanup on multiple lifecycle triggers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 90) + state)
        if (destroyed.compareAndSet(false, true)) updateState(ActionType.destroy)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        val resume = canResume()
        Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 229) + resume)

        if (resume)  {
            load()
        }

    }



}
