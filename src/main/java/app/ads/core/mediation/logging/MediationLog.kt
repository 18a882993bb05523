/*
 * Lets the mediation's tagged logger forward error and info lines, tag and message unchanged, to
 * AdValueStore.
 */
package app.ads.core.mediation.logging

import app.ads.core.mediation.tracking.log.Logger2
import app.ads.store.AdValueStore

fun Logger2.TaggedLogger.logError(tag: String, msg: String) = AdValueStore.logError(tag, msg)

fun Logger2.TaggedLogger.logInfo(tag: String, msg: String) = AdValueStore.logInfo(tag, msg)
