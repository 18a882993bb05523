/*
 * Sends log calls to the xlog native logger and manages its file appender. Building an instance
 * loads two native libraries; init() must then be called to open the appender and to flush it
 * whenever the app leaves the foreground. log() joins the message with any throwable's stack trace
 * and picks the xlog method by Android priority.
 */
package app.log.init

import app.common.function.LiveDataObserver
import app.databinding.aggregate.ConsoleLog
import app.image.logging.LogManager
import app.image.logging.Logger2
import app.keyboard.AppContext
import app.lifecycle3.AppLifecycleManager
import com.chi.lp.StringDecoder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import support.strings.codec.core.runtime.StringCodec

class XlogLogger : Logger2 {
    init {
        // Both libraries load when the object is built, so a failed load throws from the
        // constructor.
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 217))
        System.loadLibrary(StringDecoder.decode(byteArrayOf(), 25))
    }

    override fun log(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        val mergedMsg = buildString {
            append(msg)
            if (throwable != null) {
                append(StringCodec.decode(byteArrayOf(), 33))
                append(ConsoleLog.stackTraceToString(throwable))
            }
        }
        // VERBOSE, DEBUG, WARN and ERROR map to their own xlog methods, while INFO, ASSERT and any
        // other value fall through to Log.i.
        when (priority) {
            android.util.Log.VERBOSE -> {
                Log.v(tag, mergedMsg)
            }

            android.util.Log.DEBUG -> {
                Log.d(tag, mergedMsg)
            }

            android.util.Log.WARN -> {
                Log.w(tag, mergedMsg)
            }

            android.util.Log.ERROR -> {
                Log.e(tag, mergedMsg)
            }

            else -> {
                Log.i(tag, mergedMsg)
            }
        }
    }

    private fun initAppender() {
        val xLogConfig = Xlog.XLogConfig()
        val context = AppContext.context

        // Uses the internal cache directory when the external one is null.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val logDir = File(cacheDir, StringCodec.decode(byteArrayOf(), 12))
        val namePrefix = LogManager.getInstance().prefix

        // Setup Appender
        xLogConfig.mode = 0
        xLogConfig.logdir = logDir.absolutePath
        xLogConfig.nameprefix = namePrefix
        xLogConfig.compressmode = 0
        xLogConfig.compresslevel = 0
        //  cache
        xLogConfig.cachedir = ""
        xLogConfig.cachedays = 0

        xLogConfig.level = 0

        val xlog = Xlog().apply {
            // 7 * 24 * 60 * 60 gives 604800 seconds, which is seven days.
            setMaxAliveTime(0, 7 * 24 * 60 * 60L)
        }

        // The implementation is set before the appender is opened, so the open call and later Log
        // calls use this Xlog.
        Log.setLogImp(xlog)

        Log.setConsoleLogOpen(LogManager.getInstance().isEnabled())
        Log.appenderOpen(
            xLogConfig.level, xLogConfig.mode, xLogConfig.cachedir,
            xLogConfig.logdir, xLogConfig.nameprefix, xLogConfig.cachedays
        )
    }

    fun init() {
        initAppender()
        // observeForever keeps this observer for good, so each call to init() adds one more flush
        // when the app goes to the background.
        AppLifecycleManager.getInstance().foreground.observeForever(
            LiveDataObserver { isAppInForeground ->
                if (!isAppInForeground) {
                    // Flush Log to disk
                    Log.appenderFlushSync(false)
                }
            }
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 91)
    }
}
