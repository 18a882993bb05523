package app.ads.banner

/**
 * The events of one [AdController] request: each keys an immediate and a resume-aware callback of its Builder.
 * [StatusResultListener] names them by the result that fires them.
 */
enum class AdBase {
    loading, loaded, shown, fullscreen, persistent, title, message;

    companion object {
        @JvmField val LOADED = loaded
        @JvmField val SHOWN = shown
        @JvmField val CLOSED = fullscreen
        @JvmField val FAILED = persistent
        @JvmField val NOT_CACHED = loading
        @JvmField val CLICKED = title
        @JvmField val REWARDED = message
    }
}
