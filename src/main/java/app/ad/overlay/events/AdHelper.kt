package app.ad.overlay.events

/** How an ad's open ended, as its status listeners hear it. */
enum class AdHelper {
    cancelable
}
