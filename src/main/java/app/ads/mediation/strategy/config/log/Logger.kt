package app.ads.mediation.strategy.config.log

/** The log of the preload strategy (see [app.ads.mediation.strategy.util.logEvent]). */
object Logger
