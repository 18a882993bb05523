/*
 * Thin forwards to android.util.Log. Methods that take a tag pass it straight through, while
 * trace, traceRaw, fatalRaw and wtfRaw write under the fixed tag ConsoleLog. Each method returns
 * Log's result unchanged, and LogFacade repeats the same calls under other names.
 */
package app.databinding.aggregate

import android.util.Log

/** Short logging calls to the Android log. */
object ConsoleLog {
    private const val TAG = "ConsoleLog"

    @JvmStatic
    fun d(tag: String, message: String): Int = Log.d(tag, message)

    @JvmStatic
    fun w(tag: String, message: String): Int = Log.w(tag, message)

    @JvmStatic
    fun debugLegacy(tag: String, message: String): Int = Log.d(tag, message)

    @JvmStatic
    fun trace(message: String): Int = Log.v(TAG, message)

    @JvmStatic
    fun traceRaw(message: String): Int = Log.v(TAG, message)

    @JvmStatic
    fun fatalRaw(message: String): Int = Log.e(TAG, message)

    /**
     * Writes at warning level through Log.w.
     */
    @JvmStatic
    fun wtfRaw(message: String): Int = Log.w(TAG, message)

    /**
     * Accepts null, as Log.getStackTraceString does.
     */
    @JvmStatic
    fun stackTraceToString(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    /** The same calls under the log facade's names. */
    object LogFacade {
        @JvmStatic
        fun debugLegacy(tag: String, message: String): Int = Log.d(tag, message)

        @JvmStatic
        fun warnLegacy(tag: String, message: String): Int = Log.w(tag, message)

        @JvmStatic
        fun infoLegacy(tag: String, message: String): Int = Log.i(tag, message)

        @JvmStatic
        fun error(tag: String, message: String, throwable: Throwable?): Int = Log.e(tag, message, throwable)

        @JvmStatic
        fun fatalRaw(message: String): Int = Log.e(TAG, message)

        // Asks whether the tag logs at the given level; the other methods log without checking it.
        @JvmStatic
        fun isLoggable(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)
    }
}
