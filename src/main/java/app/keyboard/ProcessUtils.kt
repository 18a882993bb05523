/*
 * Finds the name of the running process by trying three sources in turn: a reflective static call,
 * a file read byte by byte, and the ActivityManager list of running processes matched on the
 * current pid. Each lookup catches any Throwable, prints it and returns an empty string, and
 * processName moves to the next source only on an empty result. isMainProcess compares that name
 * with the package name, and processSuffix returns the part after the first colon.
 */
package app.keyboard

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.util.text.codec.strings.ObfuscatedHelper
import com.chi.lp.StringDecoder
import java.io.FileInputStream

object ProcessUtils {
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun processNameFromReflection(): String {
        return try {
            // The class is loaded without running its static initializer (the false argument),
            // through the Application class loader.
            val clazz = Class.forName(ObfuscatedHelper.decode(byteArrayOf(), 154), false, Application::class.java.classLoader)
            val method = clazz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 156))
            method.isAccessible = true
            // The method is invoked with a null receiver, so it must be static; a result that is
            // not a String becomes an empty string.
            method.invoke(null) as? String ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    private fun processNameFromCmdline(): String {
        var fis: FileInputStream? = null
        return try {
            val process = StringDecoder.decode(byteArrayOf(), 38)
            fis = FileInputStream(process)
            val buffer = ByteArray(256)
            var len = 0
            var byt: Int
            // Reads until read() returns 0 or -1, so a NUL byte or end of stream ends the name;
            // content longer than 256 bytes overflows the buffer, and the catch then returns an
            // empty string.
            while (fis.read().also { byt = it } > 0) buffer[len++] = byt.toByte()
            String(buffer, 0, len)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        } finally {
            // Runs on success and failure alike, so the stream is closed either way; a failed
            // close is only printed.
            try {
                if (null != fis) fis.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Fails soft like the two lookups above when the context or the service is not there
    private fun processNameFromActivityManager(): String = try {
        val pid: Int = Process.myPid()
        val mActivityManager: ActivityManager =
            AppContext.context.getSystemService(ObfuscatedHelper.decode(byteArrayOf(), 29)) as ActivityManager

        var processName: String? = null
        mActivityManager.runningAppProcesses?.let { runningApps ->
            for (pInfo in runningApps) {
                // No break, so if several entries share the pid the last one wins.
                if (pInfo.pid == pid)
                    processName = pInfo.processName
            }
        }
        processName ?: ""
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }

    fun processName(): String {
        // Order matters: the cheaper reflective lookup goes first, and the cmdline read is used
        // only when it gives an empty string.
        var processName = processNameFromReflection()
        if (processName.isNotEmpty() && processName.isNotEmpty()) return processName
        processName = processNameFromCmdline()
        if (processName.isEmpty() || processName.isEmpty()) processName = processNameFromActivityManager()
        return processName
    }

    fun isMainProcess(context: Context): Boolean {
        return processName() == context.packageName
    }

    fun processSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val index = processName.indexOf(':')
        var process = ""
        // Requires index > 0, so a missing colon or one at position 0 gives an empty string;
        // "com.app:remote" gives "remote".
        if (index > 0) {
            process = processName.substring(index + 1)
        }
        return process
    }

    /**
     * Decoded once, when the object is first used.
     */
    private val key = StringDecoder.decode(byteArrayOf(), 36)
}
