package app.lifecycle.dispatch

import ads.banner.cache.ActionType

/**
 * Holds the state of one ad session: each [dispatch] records the action as the current state and hands it
 * to [onEvent]; once [release]d, further actions are dropped. The timer of [TimeoutTimer] ends with it.
 */
abstract class LifecycleStateHost : TimeoutTimer() {

    var currentAction: ActionType? = null
        private set

    /** Set once the session is [release]d. */
    var isFinished = false
        private set

    /** An ad of this session is on screen: it has been shown and not yet dismissed. */
    val isActive: Boolean
        get() = currentAction == ActionType.SHOWN || currentAction == ActionType.CLICKED

    fun stateName(): String = currentAction?.name ?: ""

    fun dispatch(action: ActionType, data: String = "") {
        if (isFinished) return
        currentAction = action
        onEvent(action, data)
    }

    fun postEvent(action: ActionType, data: String) = dispatch(action, data)

    /** Hears each action that [dispatch] passes on. */
    open fun onEvent(action: ActionType, data: String) {}

    open fun release() {
        isFinished = true
        cancelTimeout()
    }
}
