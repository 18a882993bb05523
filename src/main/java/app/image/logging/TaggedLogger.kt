/*
 * Sends leveled log messages through the LogManager singleton, always under the instance's own
 * tag, with the caller's tag folded into the message text. Each of the five level methods builds
 * "tag,msg" and passes it on with an Android Log level and an optional throwable; the companion
 * functions and short aliases only forward to them. The list, map and JSON helpers each write a
 * block of info lines: bannerLine, a header line, one indented line per element, then footerLine.
 */
package app.image.logging

import android.util.Log
import app.keyboard.JsonUtil
import app.text.codec.StringCipher
import com.chi.lp.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses can override tag and any level method; the block helpers all go through logInfo, so
 * overriding logInfo changes them too.
 */
open class TaggedLogger {
    companion object {
        fun logWarn(logger: TaggedLogger, tag: String, msg: String) = logger.logWarn(tag, msg)
        /** Logs through [logger] at debug level. */
        @JvmStatic
        fun log(logger: TaggedLogger, tag: String, msg: String) = logger.logDebug(tag, msg)

        /** Logs an event through [logger] at info level. */
        @JvmStatic
        fun logEvent(logger: TaggedLogger, tag: String, msg: String) = logger.logInfo(tag, msg)

        /** Logs through [logger] at debug level, as TaskSession and the ad loader call it. */
        @JvmStatic
        fun logDebug(logger: TaggedLogger, tag: String, msg: String) = logger.logDebug(tag, msg)
    }

    fun log(tag: String, msg: String) = logDebug(tag, msg)

    fun d(tag: String, msg: String) = logDebug(tag, msg)

    fun i(tag: String, msg: String) = logInfo(tag, msg)

    /**
     * This is the tag passed to LogManager on every call, while the per-call tag parameter only
     * prefixes the message.
     */
    open var tag: String = StringCipher.decode(byteArrayOf(), 48)
    private val bannerLine: String = StringCipher.decode(byteArrayOf(), 184)
    private val footerLine: String = StringDecoder.decode(byteArrayOf(), 45)
    private val indent: String = StringCipher.decode(byteArrayOf(), 131)
    /**
     * When the system property lookup returns null, a second decoded string is used instead.
     */
    private val lineSeparator: String = System.getProperty(StringCipher.decode(byteArrayOf(), 118)) ?: StringDecoder.decode(byteArrayOf(), 160)

    /**
     * For example, logDebug("Net", "ok") on an instance whose tag is T logs "Net,ok" under T at
     * DEBUG.
     */
    open fun logDebug(tag: String, msg: String, throwable: Throwable? = null) {
        LogManager.getInstance().log(Log.DEBUG, this.tag, "$tag,$msg", throwable)
    }
    open fun logVerbose(tag: String, msg: String, throwable: Throwable? = null) {
        LogManager.getInstance().log(Log.VERBOSE, this.tag, "$tag,$msg", throwable)
    }
    open fun logInfo(tag: String, msg: String, throwable: Throwable? = null) {
        LogManager.getInstance().log(Log.INFO, this.tag, "$tag,$msg", throwable)
    }
    open fun logWarn(tag: String, msg: String, throwable: Throwable? = null) {
        LogManager.getInstance().log(Log.WARN, this.tag, "$tag,$msg", throwable)
    }
    open fun logError(tag: String, msg: String, throwable: Throwable? = null) {
        LogManager.getInstance().log(Log.ERROR, this.tag, "$tag,$msg", throwable)
    }

    /**
     * A null list still logs the banner, header and footer, and the header ends in "null" because
     * list?.size is null inside the template; an empty list gives the same three lines ending in
     * 0.
     */
    open fun logList(tag: String, list: List<*>?) {
        logInfo(tag, bannerLine)
        logInfo(tag, "${indent}${StringDecoder.decode(byteArrayOf(), 212)}${list?.size}")
        list?.forEach { item ->
            logInfo(tag, "$indent $item")
        }
        logInfo(tag, footerLine)
    }

    /**
     * Each entry takes one line, with key and value joined by decoded strings; a null map is
     * handled like a null list.
     */
    open fun logMap(tag: String, map: Map<*, *>?) {
        logInfo(tag, bannerLine)
        logInfo(tag, "${indent}${StringCipher.decode(byteArrayOf(), 88)}${map?.size}")
        map?.forEach { (key, value) ->
            logInfo(tag, "${indent}${StringCipher.decode(byteArrayOf(), 100)}$key${StringDecoder.decode(byteArrayOf(), 74)}$value")
        }
        logInfo(tag, footerLine)
    }

    open fun logValue(tag: String, data: Any?) {
        // A null value is logged as an empty block without serializing
        logJsonBlock(tag, if (data != null) JsonUtil.toJson3(data) ?: "" else "")
    }

    open fun logJsonBlock(tag: String, text: String) {
        var rawJson = text
        // Pretty-print JSON objects and arrays; other text is logged as is
        try {
            // A JSONException leaves rawJson as the original text, so malformed input is still
            // logged line by line; toString(4) indents nested levels by four spaces.
            rawJson = when {
                text.startsWith(StringCipher.decode(byteArrayOf(), 234)) -> JSONObject(text).toString(4)
                text.startsWith(StringDecoder.decode(byteArrayOf(), 85)) -> JSONArray(text).toString(4)
                else -> text
            }
        } catch (_: JSONException) {
        }
        val lines = rawJson.split(lineSeparator)
        logInfo(tag, bannerLine)
        // The header reports text.length, the unformatted input length, but the line count comes
        // from the formatted result. For example, a 20-character compact object spread over 4
        // lines reports 20 and 4.
        logInfo(tag, "${indent}${StringDecoder.decode(byteArrayOf(), 132)}${text.length}${StringDecoder.decode(byteArrayOf(), 63)}${lines.size}")
        lines.forEach { item ->
            logInfo(tag, "$indent $item")
        }
        logInfo(tag, footerLine)
    }
}
