package analytics.tracking.logging

import app.image.logging.TaggedLogger

/** The log channels of the placement code. */
object LogTag {
    @JvmField
    val ADS: TaggedLogger = TaggedLogger()
}
