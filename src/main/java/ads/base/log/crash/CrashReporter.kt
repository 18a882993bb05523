package ads.base.log.crash

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Catches the uncaught exceptions of every thread: writes the stack trace to a file in the app's
 * files folder, then hands the crash on to the handler that was there before.
 */
object CrashReporter {
    @Volatile
    private var installed = false

    @JvmStatic
    fun install(context: Context) {
        if (installed) return
        installed = true
        val appContext = context.applicationContext
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                File(appContext.filesDir, "crash-${System.currentTimeMillis()}.txt")
                    .writeText(thread.name + "\n" + Log.getStackTraceString(error))
            } catch (ignored: Exception) {
            }
            previous?.uncaughtException(thread, error)
        }
    }
}
