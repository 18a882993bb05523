/*
 * Reads and writes whole text files and app assets as strings. writeFile creates missing
 * directories and the file, then overwrites it with the UTF-8 bytes of content. readFile and
 * readAsset open a stream and pass it to readStream, which collects every byte and decodes it with
 * the platform default charset. Exceptions inside the stream blocks are printed and turned into
 * false or null, and each opened stream is closed in a finally block.
 */
package app.keyboard

import app.log.LogFacade
import app.text.codec.core.impl.ObfuscatedHelper
import com.chi.lp.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object TextFileHelper {
    @JvmField
    val tag: String = ObfuscatedHelper.decode(byteArrayOf(), 169)

    fun writeFile(path: String, content: String): Boolean {
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 109) + path)
        if (path.isEmpty()) {
            LogFacade.debugLegacy(ObfuscatedHelper.decode(byteArrayOf(), 208), ObfuscatedHelper.decode(byteArrayOf(), 20))
            return false
        }
        val file = File(path)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // mkdirs and createNewFile run outside the try, so an IOException here propagates
            // instead of returning false.
            file.createNewFile()
        }
        var fileOutputStream: FileOutputStream? = null
        return try {
            // append is false, so existing content is truncated and the file holds only content
            // afterwards.
            fileOutputStream = FileOutputStream(file, false)
            fileOutputStream.write(content.toByteArray())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun readAsset(fileName: String): String? {
        var inputStream: InputStream? = null
        return try {
            // Needs AppContext.init to have run, and the asset name is relative to the APK assets
            // root.
            inputStream = AppContext.context.assets.open(fileName)
            readStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Leaves inputStream open for its caller to close. Reads 1024-byte chunks until read returns
     * -1, so a 2500-byte stream takes reads of 1024, 1024 and 452 bytes.
     */
    fun readStream(inputStream: InputStream): String? {
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        return try {
            val buffer = ByteArray(1024)
            byteArrayOutputStream = ByteArrayOutputStream()
            while (true) {
                val read: Int = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, read)
            }
            byteArrayOutputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                byteArrayOutputStream?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns null for an empty path, for a file that FileUtils.fileExists rejects, or for a read
     * exception.
     */
    fun readFile(text: String): String? {
        LogFacade.warnLegacy(ObfuscatedHelper.decode(byteArrayOf(), 166), ObfuscatedHelper.decode(byteArrayOf(), 181) + text)
        if (text.isEmpty()) {
            LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 128))
            return null
        }
        val file = File(text)
        if (!FileUtils.fileExists(AppContext.context, file)) {
            LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 45), ObfuscatedHelper.decode(byteArrayOf(), 248))
            return null
        }
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream(file)
            readStream(fileInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
