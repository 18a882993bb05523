@file:JvmName("PlacementLogFunctions")

package app.ads.sdk.placement.logging

import app.image.logging.TaggedLogger

/** A tagged logger's plain entry for the placement code, at debug level. */
fun TaggedLogger.log(tag: String, msg: String) = logDebug(tag, msg)
