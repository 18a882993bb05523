/*
 * Each channel logs at debug level under the tag "channel:tag", so DEFAULT.log("Net", m) is tagged
 * "DEFAULT:Net".
 */
package app.image.config

import app.image.logging.logDebug

/** Named log channels. */
enum class LogChannels {
    DEFAULT;

    fun log(tag: String, msg: String) = logDebug(name + ":" + tag, msg)
}
