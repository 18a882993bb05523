@file:JvmName("LogFunctions")

package app.image.logging

import android.util.Log

/** Logs at one level through the shared LogManager. */
fun logDebug(tag: String, msg: String) = LogManager.getInstance().log(Log.DEBUG, tag, msg, null)

fun logInfo(tag: String, msg: String) = LogManager.getInstance().log(Log.INFO, tag, msg, null)

fun logWarn(tag: String, msg: String) = LogManager.getInstance().log(Log.WARN, tag, msg, null)

fun logError(tag: String, msg: String) = LogManager.getInstance().log(Log.ERROR, tag, msg, null)

/** A tagged logger's plain entry, at debug level. */
fun TaggedLogger.log(tag: String, msg: String) = logDebug(tag, msg)

/** A tagged logger's message, at info level. */
fun TaggedLogger.logMessage(tag: String, msg: String) = logInfo(tag, msg)
