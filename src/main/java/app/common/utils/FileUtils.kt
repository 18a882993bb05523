/*
 * Builds paths under external storage and measures, formats, deletes, copies and hashes files.
 * Paths start from getAppDir, which is empty when getExternalStoragePath finds storage in an
 * unexpected state; resolvePath and getDirPath then return that empty string instead of a path.
 * Sizes come from getSize through directorySize or fileSize, and getSizeUnit, formatSize or
 * formatSizeText turn them into text. Deletion goes through deleteChildren with a filter, or
 * through deleteDirectory for whole trees, and stops at the first failed delete. The String
 * overloads convert with toFile and share the File code path.
 */
package app.common.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.core.text.codec.decode.TextDecoder
import app.databinding.aggregate.ConsoleLog
import com.chi.lp.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

@Suppress("unused")
object FileUtils {

    @JvmField
    val label = TextDecoder.decode(byteArrayOf(), 245)

    /**
     * Joins the app directory and subPath with the platform separator; without an app directory it
     * returns an empty string, not a relative path.
     */
    fun resolvePath(subPath: String): String {
        val appDir = getAppDir()
        if (appDir.isNotEmpty()) return "$appDir${File.separatorChar}$subPath"
        return ""
    }

    fun getDirPath(dirName: String): String {
        val appDir = getAppDir()
        // A fixed last segment follows dirName, so the result points one level below the named
        // directory.
        if (appDir.isNotEmpty()) return "$appDir${File.separatorChar}$dirName${File.separatorChar}${StringDecoder.decode(byteArrayOf(), 138)}"
        return ""
    }

    fun getAppSubPath(dirName: String): String {
        // Builds a relative path with no storage root: two fixed segments, then dirName, then a
        // fixed last segment.
        return "${TextDecoder.decode(byteArrayOf(), 91)}${File.separatorChar}${TextDecoder.decode(byteArrayOf(), 185)}${File.separatorChar}$dirName${File.separatorChar}${StringDecoder.decode(byteArrayOf(), 235)}"
    }

    fun getSize(targetFile: File?): Long {
        // A null file counts as 0 bytes. Directories are summed recursively, and anything else is
        // measured as a single file.
        return if (targetFile == null) 0L else if (targetFile.isDirectory) directorySize(targetFile) else fileSize(targetFile)
    }

    private fun directorySize(targetFile: File): Long {
        if (!isExistingDirectory(targetFile)) return 0L
        var acc = 0L
        // listFiles returns null on an I/O error, which counts as an empty directory.
        val children = targetFile.listFiles() ?: return acc
        if (children.isEmpty()) return acc
        for (child in children) {
            // Nested directories recurse and only file lengths are added. For example, a 300-byte
            // file plus a subdirectory holding a 200-byte file totals 500.
            val childSize = if (child.isDirectory) directorySize(child) else child.length()
            acc += childSize
        }
        return acc
    }

    private fun fileSize(targetFile: File?): Long {
        // A missing path or a directory measures 0 here.
        return if (targetFile != null && isExistingFile(targetFile)) targetFile.length() else 0L
    }

    fun getSizeUnit(sizeBytes: Long): String {
        // Picks one of five unit strings by these limits. For example, 2048 bytes is not under
        // 1000 but is under 1024000, so it takes the second string.
        return if (sizeBytes < 1000L) StringDecoder.decode(byteArrayOf(), 131)
        else if (sizeBytes < 1024000L) StringDecoder.decode(byteArrayOf(), 50)
        else if (sizeBytes < 1048576000L) StringDecoder.decode(byteArrayOf(), 145)
        else if (sizeBytes < 1073741824000L) StringDecoder.decode(byteArrayOf(), 160)
        else TextDecoder.decode(byteArrayOf(), 102)
    }

    fun formatSize(sizeBytes: Long): String {
        // Each unit has three branches: under ten units and under a hundred pass a Float, and the
        // third passes a truncated Int, so each format string must accept that type. Values from
        // 1000 to 1023 bytes already reach the second branch, so 1000 passes 0.9765625. 5000
        // passes 4.8828125, and 500000 passes (500000/1024).toInt() = 488.
        return if (sizeBytes < 1000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 239),
            sizeBytes
        )
        else if (sizeBytes < 10240L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 175),
            sizeBytes.toFloat() / 1024f
        )
        else if (sizeBytes < 102400L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 17),
            sizeBytes.toFloat() / 1024f
        )
        else if (sizeBytes < 1024000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 238),
            (sizeBytes.toFloat() / 1024f).toInt()
        )
        else if (sizeBytes < 10485760L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 118),
            sizeBytes.toFloat() / 1024f / 1024
        )
        else if (sizeBytes < 104857600L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 2),
            sizeBytes.toFloat() / 1024f / 1024
        )
        else if (sizeBytes < 1048576000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 10),
            (sizeBytes.toFloat() / 1024f / 1024).toInt()
        )
        else if (sizeBytes < 10737418240L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 179),
            sizeBytes.toFloat() / 1024f / 1024 / 1024
        )
        else if (sizeBytes < 107374182400L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 124),
            sizeBytes.toFloat() / 1024f / 1024 / 1024
        )
        else if (sizeBytes < 1073741824000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 74),
            (sizeBytes.toFloat() / 1024f / 1024 / 1024).toInt()
        )
        else String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 149),
            sizeBytes.toFloat() / 1024f / 1024 / 1024 / 1024
        )
    }

    fun formatSizeText(sizeBytes: Long): String {
        // Uses the same ranges and argument types as formatSize; only the format strings differ.
        return if (sizeBytes < 1000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 200),
            sizeBytes
        )
        else if (sizeBytes < 10240L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 185),
            sizeBytes.toFloat() / 1024f
        )
        else if (sizeBytes < 102400L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 226),
            sizeBytes.toFloat() / 1024f
        )
        else if (sizeBytes < 1024000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 124),
            (sizeBytes.toFloat() / 1024f).toInt()
        )
        else if (sizeBytes < 10485760L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 222),
            sizeBytes.toFloat() / 1024f / 1024
        )
        else if (sizeBytes < 104857600L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 166),
            sizeBytes.toFloat() / 1024f / 1024
        )
        else if (sizeBytes < 1048576000L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 171),
            (sizeBytes.toFloat() / 1024f / 1024).toInt()
        )
        else if (sizeBytes < 10737418240L) String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 122),
            sizeBytes.toFloat() / 1024f / 1024 / 1024
        )
        else if (sizeBytes < 107374182400L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 90),
            sizeBytes.toFloat() / 1024f / 1024 / 1024
        )
        else if (sizeBytes < 1073741824000L) String.format(
            Locale.getDefault(),
            StringDecoder.decode(byteArrayOf(), 220),
            (sizeBytes.toFloat() / 1024f / 1024 / 1024).toInt()
        )
        else String.format(
            Locale.getDefault(),
            TextDecoder.decode(byteArrayOf(), 224),
            sizeBytes.toFloat() / 1024f / 1024 / 1024 / 1024
        )
    }

    // Deletes the children accepted by the filter; the directory itself is kept.
    fun deleteChildren(targetDir: File?, fileFilter: FileFilter?): Boolean {
        // A null directory or filter fails, while a missing directory counts as already cleared.
        if (targetDir == null || fileFilter == null) return false
        if (!targetDir.exists()) return true
        // A plain file passed as targetDir is refused, not deleted.
        if (!targetDir.isDirectory) return false
        val children = targetDir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (fileFilter.accept(child)) {
                    if (child.isFile) {
                        // The first failed delete returns false at once; children removed before
                        // it stay removed and the later ones are not tried.
                        if (!child.delete()) return false
                    } else if (child.isDirectory && !deleteDirectory(child)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    private class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File): Boolean = true
    }

    private class FileOnlyFilter : FileFilter {
        /**
         * Lets deleteFilesIn skip subdirectories, so only the top-level files are removed.
         */
        override fun accept(pathname: File): Boolean = pathname.isFile
    }

    private fun deleteDirectory(dir: File?): Boolean {
        if (dir == null) return false
        // A missing directory counts as deleted, so a second delete of the same tree still returns
        // true.
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) return false
                } else if (file.isDirectory && !deleteDirectory(file)) {
                    return false
                }
            }
        }
        // The directory is removed last because File.delete fails on a directory that still has
        // entries.
        return dir.delete()
    }

    /**
     * A missing file succeeds, while an existing directory returns false because only files are
     * removed here.
     */
    private fun deleteFileIfPresent(file: File?): Boolean = file != null && (if (file.exists()) (file.isFile && file.delete()) else true)

    /**
     * Null and empty paths both become null, so every String overload falls into its null-case
     * result.
     */
    fun toFile(path: String?): File? = if (path == null || path.isEmpty()) null else File(path)

    fun isExistingDirectory(target: File?): Boolean = target != null && target.exists() && target.isDirectory

    fun isExistingFile(target: File?): Boolean = target != null && target.exists() && target.isFile

    fun isPathAccessible(context: Context, path: String): Boolean {
        val targetFile = toFile(path)
        if (targetFile == null) return false
        // A path with nothing on disk is tried again as a content URI through canOpenUri.
        return if (targetFile.exists()) true else canOpenUri(context, path)
    }

    fun isFileAccessible(context: Context, targetFile: File): Boolean {
        return if (targetFile.exists()) true else isPathAccessible(context, targetFile.absolutePath)
    }

    private fun canOpenUri(context: Context, uriString: String): Boolean {
        // Below Android Q the URI is not tried, and the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var read = false
            try {
                val uri = Uri.parse(uriString)
                val resolver = context.contentResolver
                // Success means only that a descriptor opened; it is closed at once without
                // reading, and a failed close is ignored.
                val descriptor: AssetFileDescriptor? = resolver.openAssetFileDescriptor(uri, TextDecoder.decode(byteArrayOf(), 202))
                if (descriptor != null) {
                    read = true
                    try {
                        descriptor.close()
                    } catch (io: IOException) {
                    }
                }
            } catch (notFound: FileNotFoundException) {
            }
            return read
        }
        return false
    }

    fun existsAsFile(path: String?): Boolean = isExistingFile(toFile(path))

    fun isDirectoryPath(path: String?): Boolean = isExistingDirectory(toFile(path))

    fun getSize(path: String?): Long = getSize(toFile(path))

    fun delete(path: String?): Boolean = delete(toFile(path))

    fun delete(target: File?): Boolean {
        if (target == null) return false
        // A directory is deleted with its whole tree, and anything else goes through
        // deleteFileIfPresent.
        return if (target.isDirectory) deleteDirectory(target) else deleteFileIfPresent(target)
    }

    fun clearDirectoryAt(dirPath: String?): Boolean = clearDirectory(toFile(dirPath))

    /**
     * Empties the directory, subdirectories included, but keeps the directory itself.
     */
    fun clearDirectory(dirFile: File?): Boolean = deleteChildren(dirFile, AcceptAllFilter())

    fun deleteFilesInPath(dirPath: String?): Boolean = deleteFilesIn(toFile(dirPath))

    fun deleteFilesIn(dirFile: File?): Boolean = deleteChildren(dirFile, FileOnlyFilter())

    fun deleteFilteredAt(dirPath: String?, fileFilter: FileFilter?): Boolean = deleteChildren(toFile(dirPath), fileFilter)

    fun getAppDir(): String {
        val ext = getExternalStoragePath()
        // An empty storage path gives an empty app directory, which resolvePath and getDirPath
        // pass on.
        return if (ext.isNotEmpty()) "$ext${File.separatorChar}${TextDecoder.decode(byteArrayOf(), 124)}${File.separatorChar}${TextDecoder.decode(byteArrayOf(), 169)}" else ""
    }

    fun getExternalStoragePath(): String {
        val env = Environment.getExternalStorageState()
        // The storage directory is used only when the state equals a fixed string; any other state
        // gives an empty string.
        return if (env == TextDecoder.decode(byteArrayOf(), 109)) Environment.getExternalStorageDirectory().absolutePath else ""
    }

    fun copyFile(srcPath: String, destPath: String): Boolean {
        try {
            val srcFile = File(srcPath)
            // A missing, non-file or unreadable source returns false before destPath is opened, so
            // no destination file is created.
            if (srcFile.exists() && srcFile.isFile && srcFile.canRead()) {
                // use closes both streams even when a read or write throws; the exception is then
                // logged and false returned. FileOutputStream overwrites any existing destination.
                FileInputStream(srcPath).use { onlyRead ->
                    FileOutputStream(destPath).use { onlyWrite ->
                        val bytes = ByteArray(1024)
                        while (true) {
                            val read = onlyRead.read(bytes)
                            if (-1 == read) break
                            onlyWrite.write(bytes, 0, read)
                        }
                        onlyWrite.flush()
                    }
                }
                return true
            }
        } catch (e: Exception) {
            ConsoleLog.LogFacade.debugLegacy(TextDecoder.decode(byteArrayOf(), 147), TextDecoder.decode(byteArrayOf(), 193) + e.message)
        }
        return false
    }

    fun computeFileHash(fn: String?): String {
        val sb = StringBuilder()
        try {
            // If the platform lacks the requested algorithm, getInstance throws
            // NoSuchAlgorithmException, which is caught below.
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(-35, -71, -114), 38))
            // The File constructor throws NullPointerException for a null fn, and none of the
            // catches below handle it.
            FileInputStream(File(fn)).use { fis ->
                val tmp = ByteArray(10240)
                var len: Int
                // Reads in 10240-byte chunks and feeds the digest only the len bytes actually
                // read.
                while (fis.read(tmp).also { len = it } != -1) {
                    digest.update(tmp, 0, len)
                }
            }
            val encrypted = digest.digest()
            for (b in encrypted) {
                // Masking with 0xFF maps signed bytes to 0 to 255, and a single digit gets a
                // leading zero, so each byte is two hex characters: -1 gives ff and 10 gives 0a.
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) hex = "0$hex"
                sb.append(hex)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Every caught failure happens before any hex is appended, so the caller gets an empty
        // string and never partial hex.
        return sb.toString()
    }
}
