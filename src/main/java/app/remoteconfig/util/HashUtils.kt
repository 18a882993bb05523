/*
 * Hashes strings with MessageDigest and renders the digest bytes as hex through toHex. The three
 * digest methods differ only in the algorithm name passed to getInstance, and each returns an
 * empty string if hashing fails.
 */
package app.remoteconfig.util

import app.text.codec.impl.cipher.StringCipher
import com.chi.lp.StringDecoder
import java.security.MessageDigest

object HashUtils {
    fun digest(input: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 36))
            // Kotlin's toByteArray encodes as UTF-8.
            val digest = md.digest(input.toByteArray())
            toHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking with 0xFF maps the signed byte to 0..255, e.g. -1 becomes 255 and prints as
            // ff.
            val value = Integer.toHexString(0xFF and b.toInt())
            // Bytes below 0x10 give a single digit, e.g. 0x0a gives a, so StringCipher.decode's
            // result is appended before it.
            if (value.length < 2) {
                sb.append(StringCipher.decode(byteArrayOf(), 70))
            }
            sb.append(value)
        }
        return sb.toString()
    }

    fun digestSecond(input: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 170))
            val digest = md.digest(input.toByteArray())
            toHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestThird(input: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 43))
            val digest = md.digest(input.toByteArray())
            toHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
