/*
 * Writes a report file for each uncaught exception and then ends the process. install registers a
 * handler that first calls saveReport. saveReport picks a directory, names the file after the
 * current time, and writes buildReport's device and app details followed by the stack trace. The
 * handler then logs the error and passes it to the default handler that was set before install. It
 * kills the process even if those steps fail.
 */
package app.support.report

import android.os.Build
import android.os.Environment
import android.os.Process
import app.base.AppHolder
import app.common.strings.StringDecoder
import app.log.LogFacade
import com.chi.lp.ByteStrings

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashReporter {
    private var installed = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, e -> handleUncaught(thread, e) }
    private val defaultLabel: String = StringDecoder.decode(byteArrayOf(), 211)

    /**
     * Joins decoded labels with the Build model, manufacturer, release and SDK level, the
     * package's versionCode and versionName, and the current time formatted by
     * DateUtil.formatDate. saveReport calls this inside its try, so if getPackageInfo throws,
     * saveReport returns false.
     */
    private fun buildReport(): String {
        val appHolder = AppHolder
        val packageInfo = appHolder.application.packageManager.getPackageInfo(appHolder.application.packageName, 1)
        val report = ByteStrings.decode(byteArrayOf(), 189) + Build.MODEL + ByteStrings.decode(byteArrayOf(), 237) + ByteStrings.decode(byteArrayOf(), 230) + Build.MANUFACTURER + ByteStrings.decode(byteArrayOf(), 48) + ByteStrings.decode(byteArrayOf(), 166) + Build.VERSION.RELEASE + StringDecoder.decode(byteArrayOf(), 123) + Build.VERSION.SDK_INT + ByteStrings.decode(byteArrayOf(), 246) + StringDecoder.decode(byteArrayOf(), 12) + packageInfo.versionCode + ByteStrings.decode(byteArrayOf(), 144) + ByteStrings.decode(byteArrayOf(), 84) + packageInfo.versionName + StringDecoder.decode(byteArrayOf(), 228) + StringDecoder.decode(byteArrayOf(), 160) + DateUtil.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 93)) + ByteStrings.decode(byteArrayOf(), 60)
        return report
    }

    private fun handleUncaught(thread: Thread, e: Throwable) {
        try {
            val reporter = CrashReporter
            reporter.saveReport(thread, e)
            // Logging failures are swallowed so they cannot skip the hand-off to the previous
            // handler.
            try {
                LogFacade.error(e, ByteStrings.decode(byteArrayOf(), 150))
            } catch (ignored: Exception) {
            }
            val previous = defaultHandler
            if (previous != null) {
                previous.uncaughtException(thread, e)
            }
        } catch (failure: Exception) {
            failure.printStackTrace()
        }
        // Runs after the outer try, so the process is killed even when saving or delegating threw.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 76))
    }

    private fun saveReport(thread: Thread, e: Throwable): Boolean {
        // Uses a subdirectory of internal filesDir only when the storage state differs from the
        // decoded value and external storage is removable. Otherwise it uses the app's external
        // files directory.
        val file: File = if (ByteStrings.decode(byteArrayOf(), 160) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
            File(AppHolder.application.filesDir, StringDecoder.decode(byteArrayOf(), 134))
        } else {
            File(AppHolder.application.getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 179))
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        val timestamp = SimpleDateFormat(ByteStrings.decode(byteArrayOf(), 39), Locale.getDefault()).format(Date())
        // The timestamp gives each crash its own file name. FileWriter opens it in append mode, so
        // a name collision adds to the existing file.
        val reportFile = File(file, ByteStrings.decode(byteArrayOf(), 69) + timestamp + ByteStrings.decode(byteArrayOf(), 191))
        AppLogger.logWarning(StringDecoder.decode(byteArrayOf(), 94), ByteStrings.decode(byteArrayOf(), 120) + reportFile)
        var writer: BufferedWriter? = null
        var printer: PrintWriter? = null
        try {
            writer = BufferedWriter(FileWriter(reportFile, true))
            printer = PrintWriter(writer)
            printer.print(buildReport())
            e.printStackTrace(printer)
            printer.write(StringDecoder.decode(byteArrayOf(), 201))
        } catch (failure: Exception) {
            failure.printStackTrace()
            writer?.close()
            printer?.close()
            return false
        } catch (error: Throwable) {
            writer?.close()
            printer?.close()
            throw error
        }
        writer!!.close()
        printer!!.close()
        return true
    }

    /**
     * Repeated calls return early, so defaultHandler keeps the handler that existed before the
     * first call.
     */
    fun install() {
        if (installed) {
            return
        }
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
