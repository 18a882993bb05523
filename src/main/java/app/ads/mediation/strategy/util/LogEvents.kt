/*
 * Passes each preload-strategy log event's tag and message straight to logDebug.
 */
package app.ads.mediation.strategy.util

import app.ads.mediation.strategy.config.log.Logger
import app.image.logging.logDebug

fun Logger.logEvent(tag: String, msg: String) = logDebug(tag, msg)
