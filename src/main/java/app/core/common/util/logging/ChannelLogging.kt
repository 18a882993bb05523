@file:JvmName("ChannelLogging")

package app.core.common.util.logging

import app.core.common.util.analytics.logs.LogChannel

/** Logs on a channel at debug level, under the channel's name. */
fun LogChannel.logDebug(tag: String, msg: String) = app.image.logging.logDebug("$name:$tag", msg)
