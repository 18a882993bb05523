/*
 * Pairs a value with the ad action it reports and a message, which is empty by default.
 */
package app.ads.core.types

import app.cache.session.lifecycle.AdActionType

data class TaggedValue<T>(val value: T, val target: AdActionType, val tag: String = "")
