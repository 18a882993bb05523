/*
 * Provides helpers for finding cache and storage locations, testing whether a path exists,
 * measuring sizes and deleting files and directory trees. String paths are first turned into File
 * objects by toFile, which yields null for null or empty input, so each String overload falls
 * through to its File version and that version's null handling. Existence checks look at the file
 * system first and then try the path as a content uri through the content resolver. The deletion
 * helpers return false at the first entry that cannot be removed, so a failed call can leave a
 * tree partly deleted.
 */
package app.keyboard

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.strings.TextDecoder
import com.chi.lp.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {

    /**
     * Accepts every entry, so deleteMatching with this filter removes all children of a directory.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    /**
     * Accepts regular files only, so subdirectories survive deleteMatching with this filter.
     */
    class FilesOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    // Prefers the external cache directory and falls back to the internal one
    fun getCacheDirectory(context: Context): File {
        val cacheDir = context.externalCacheDir
        if (cacheDir != null) {
            return cacheDir
        }
        return context.cacheDir
    }

    /**
     * The decoded name is resolved inside whichever directory getCacheDirectory picks, so the full
     * path differs between the external and internal cache locations.
     */
    fun getCacheFile(context: Context): File {
        val fileName = TextDecoder.decode(byteArrayOf(), 196)
        return File(getCacheDirectory(context), fileName)
    }

    fun getExternalStoragePath(): String {
        // Returns the external storage root only when the reported storage state equals the
        // decoded string. Otherwise it yields an empty string rather than null, so callers must
        // test for emptiness.
        if (Environment.getExternalStorageState() == TextDecoder.decode(byteArrayOf(), 17)) {
            return Environment.getExternalStorageDirectory().absolutePath
        }
        return ""
    }

    fun toFile(path: String?): File? {
        return if (path.isNullOrEmpty())
            null
        else
            File(path)
    }

    // Only possible from API 29 on; earlier versions always report false
    private fun canOpenContentUri(context: Context, uri: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val descriptor: AssetFileDescriptor?
            try {
                // Quick test to see if the uri can be opened
                val parsedUri = Uri.parse(uri)
                val contentResolver = context.contentResolver
                // This mode string is passed to openAssetFileDescriptor. A FileNotFoundException
                // while parsing or opening is reported as false, while other exception types are
                // not caught here and reach the caller.
                val fileMode = StringDecoder.decode(byteArrayOf(), 82)
                descriptor = contentResolver.openAssetFileDescriptor(parsedUri, fileMode)
                if (descriptor == null) {
                    return false
                }
            } catch (e: FileNotFoundException) {
                return false
            }
            // The descriptor is opened only to prove access, so it is closed at once, and a
            // failure to close does not change the true result.
            try {
                descriptor.close()
            } catch (e: IOException) {
                // Ignored
            }

            return true
        }
        return false
    }

    fun pathExists(context: Context, path: String): Boolean {
        // A null or empty path returns false before any file system or resolver access.
        val file = toFile(path) ?: return false

        if (file.exists()) {
            return true;
        }

        // The path may be a content uri instead of a plain file path
        return canOpenContentUri(context, path)
    }

    fun fileExists(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else {
            // Falls back to pathExists, which repeats the exists check and then tries the absolute
            // path as a content uri.
            pathExists(context, file.absolutePath)
        }
    }

    fun isFile(path: File?): Boolean {
        return path != null && path.exists() && path.isFile
    }

    fun isFilePath(path: String?): Boolean {
        return isFile(toFile(path))
    }

    /**
     * Returns 0 for null, missing or non-regular paths. The length is read only after isFile has
     * confirmed a regular file, which is why the non-null assertion holds.
     */
    private fun getFileSize(path: File?): Long {
        var result = 0L
        if (isFile(path)) {
            result = path!!.length()
        }
        return result
    }

    fun isDirectory(path: File?): Boolean {
        return path != null && path.exists() && path.isDirectory
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isDirectory(toFile(path))
    }

    /**
     * Sums file lengths recursively. A null result from listFiles, for example on an unreadable
     * directory, contributes 0 instead of failing. Example: a directory with a 10-byte file and a
     * subdirectory holding a 5-byte file gives 15.
     */
    private fun getDirectorySize(path: File): Long {
        if (!isDirectory(path)) return 0L

        var result = 0L
        val files: Array<File>? = path.listFiles()
        if (files != null) {
            for (file in files) {
                result += if (file.isDirectory) {
                    getDirectorySize(file)
                } else {
                    file.length()
                }
            }
        }
        return result
    }

    /**
     * Dispatches on isDirectory. A path that does not exist is not a directory, so it goes to
     * getFileSize and yields 0.
     */
    fun getSize(path: File?): Long {
        if (path == null) return 0L
        return if (path.isDirectory) {
            getDirectorySize(path)
        } else {
            getFileSize(path)
        }
    }

    fun getPathSize(path: String?): Long {
        return getSize(toFile(path))
    }

    // Files only

    private fun deleteFile(path: File?): Boolean {
        if (path == null) return false
        // A missing path counts as deleted and returns true, while an existing directory returns
        // false because only regular files are deleted here.
        return !path.exists() || (path.isFile && path.delete())
    }

    /**
     * Removes children depth-first before the directory itself, since File.delete only removes
     * empty directories. A missing path returns true and a path that is not a directory returns
     * false.
     */
    private fun deleteDirectory(path: File?): Boolean {
        if (path == null) return false
        if (!path.exists()) return true
        if (!path.isDirectory) return false

        val files = path.listFiles()
        if (files != null && !files.isEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDirectory(file)) {
                        return false
                    }
                }
            }
        }

        return path.delete()
    }

    /**
     * Chooses by the current type of the path. Both branches treat a missing path as already
     * deleted and return true.
     */
    fun delete(path: File?): Boolean {
        if (path == null) return false
        return if (path.isDirectory) {
            deleteDirectory(path)
        } else {
            deleteFile(path)
        }
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun deleteFilesOnly(path: File?): Boolean {
        return deleteMatching(path, FilesOnlyFilter())
    }

    fun deleteFilesOnly(path: String?): Boolean {
        return deleteFilesOnly(toFile(path))
    }

    fun clearDirectory(path: File?): Boolean {
        return deleteMatching(path, AcceptAllFilter())
    }

    fun clearDirectory(path: String?): Boolean {
        return clearDirectory(toFile(path))
    }

    /**
     * Deletes only the direct children of path that the filter accepts, removing an accepted
     * subdirectory together with everything in it, and never deletes path itself. Returns false
     * for null arguments or for a path that exists but is not a directory, and true for a missing
     * path. Example: with FilesOnlyFilter, a directory holding a.txt and sub/ ends up holding only
     * sub/ and its contents.
     */
    fun deleteMatching(path: File?, filter: FileFilter?): Boolean {
        if (path == null || filter == null) return false
        if (!path.exists()) return true
        if (!path.isDirectory) return false
        val files = path.listFiles()
        if (files != null && !files.isEmpty()) {
            for (file in files) {
                if (filter.accept(file)) {
                    if (file.isFile) {
                        if (!file.delete()) {
                            return false
                        }
                    } else if (file.isDirectory) {
                        if (!deleteDirectory(file)) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    fun deleteMatchingPath(path: String?, filter: FileFilter?): Boolean {
        return deleteMatching(toFile(path), filter)
    }

}
