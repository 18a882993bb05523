package app.cache.session.lifecycle

/** What happened to an ad request or a launched page, as the ad and launch callbacks report it. */
enum class AdActionType {
    LOADED, SHOW, SHOWN, CLICKED, CLOSED, REWARDED, COMPLETED, DISMISSED, SKIPPED, LAUNCHED, FALLBACK,
    SESSION_CREATED, DESTROYED, NOT_CACHED, SUCCESS, FAILURE, FAILED, ERROR,
    loading, message, clicked, close, closed, dismiss, cancelled, persistent, prefetch, success, failed, error, AdInfo2
}
