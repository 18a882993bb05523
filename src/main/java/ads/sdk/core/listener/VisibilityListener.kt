package ads.sdk.core.listener

/** Told when the app's tasks are hidden from or shown again in the recents screen. */
interface VisibilityListener {
    fun onExcludedChanged(excluded: Boolean)
}
