/*
 * Turns a string into a lowercase hexadecimal digest. Each of the three digest methods looks up a
 * MessageDigest by a decoded algorithm name, hashes the string's bytes and hands the result to
 * bytesToHex. Any failure, such as an unknown algorithm, is printed and yields an empty string.
 */
package app.keyboard

import app.core.text.codec.cipher.StringCipher
import com.chi.lp.StringDecoder
import java.security.MessageDigest

object DigestHelper {
    fun bytesToHex(data: ByteArray): String {
        val sb = StringBuilder()
        for (b in data) {
            // Masking with 0xFF maps negative bytes into 0..255, so -1 becomes 255 and prints as
            // ff rather than -1.
            val hex = (b.toInt() and 0xFF).toString(16)
            if (hex.length < 2) {
                sb.append(StringDecoder.decode(byteArrayOf(), 94))
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    fun digestHex(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 85))
            // Kotlin's toByteArray() encodes as UTF-8, so the same text always hashes the same on
            // every device.
            bytesToHex(digest.digest(value.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestHexVariant(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 33))
            bytesToHex(digest.digest(value.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestHexAlternate(value: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 48))
            bytesToHex(digest.digest(value.toByteArray()))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
