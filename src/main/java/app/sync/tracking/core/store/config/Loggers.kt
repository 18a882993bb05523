package app.sync.tracking.core.store.config

import app.ads.store.AdValueStore
import app.image.logging.TaggedLogger

/** The loggers of the ad sync: MAIN is the ad log. */
object Loggers {
    @JvmField
    val MAIN: TaggedLogger = AdValueStore
}
