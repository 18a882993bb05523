package app.ads.core.mediation.tracking.log

/** The mediation's log; its calls (app.ads.core.mediation.logging) go to the ad log. */
object Logger2 {
    object TaggedLogger
}
