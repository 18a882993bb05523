/*
 * Reads a whole asset file into a String, returning null if opening or reading fails.
 */
package app.remoteconfig.util

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {
    fun readAsset(context: Context, fileName: String): String? {
        var stream: InputStream? = null
        var output: java.io.ByteArrayOutputStream? = null
        var result: String? = null
        try {
            stream = context.assets.open(fileName)
            output = java.io.ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            // Copies in 1024-byte chunks until read returns -1; length holds each chunk's byte
            // count.
            while (stream.read(buffer).also { length = it } != -1) {
                output.write(buffer, 0, length)
            }
            // Decodes the bytes with the platform default charset.
            result = output.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                output?.close()
                stream?.close()
            } catch (e: Exception) {
            }
        }
        return result
    }
}
