package ads.banner.cache

/** The state of an ad session and the events that move it. */
enum class ActionType {
    LOADED, CACHED, SHOWN, CLICK, CLICKED, CLOSE, CLOSED, CONNECT, DISMISS, RETRY, TIMEOUT, SKIP, EXPIRED,
    SUCCESS, FAILURE, FAILED, ERROR, NO_FILL, LOAD_FAILED, SHOW_FAILED, SEND_ERROR,
    cancelable, loading, refresh, ready, showing, clicked, dismissed, fullscreen, persistent, message, title,
    dismiss, close, expired, timeout, retry, failed, destroy;

    /** The same state under the name the request callbacks use, or null when they have none. */
    fun toAdActionType(): app.cache.session.lifecycle.AdActionType? =
        app.cache.session.lifecycle.AdActionType.values().firstOrNull { it.name == name }
}
