package app.common.utils

import android.content.Context
import android.os.Process
import app.strings.TextDecoder
import java.io.File
import okio.buffer
import okio.source

/**
 * Helper to obtain the current process name.
 */
object ProcessNameHelper {
    /**
     * Get the current process name.
     */
    fun getCurrentProcessName(): String {
        val pid = Process.myPid()
        return readProcessName(pid)
    }

    /**
     * Check if current process is other process of the app (non-main process).
     */
    fun isOtherProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }

    /**
     * Get the part after ':' in the process name. E.g., for "com.app:push", returns "push".
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val idx = processName.indexOf(':')
        return if (idx > 0) processName.substring(idx + 1) else ""
    }

    /**
     * Read the process name for the given pid from a pid-based file, trimming ignorable characters.
     */
    fun readProcessName(pid: Int): String {
        var name: String? = null
        val file = File(TextDecoder.decode(byteArrayOf(), 30) + pid + TextDecoder.decode(byteArrayOf(), 58))
        try {
            name = file.source().use { source -> source.buffer().use { it.readUtf8() } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return name?.trim { Character.isIdentifierIgnorable(it) } ?: ""
    }
}
