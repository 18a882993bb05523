/*
 * Encrypts and decrypts text with a javax.crypto Cipher, carrying the ciphertext as Base64 without
 * line breaks. String input is turned into bytes with CHARSET and passed to encryptAes or
 * decryptAes. Both cut or extend the key and IV to 16 characters before building the key spec and
 * the IvParameterSpec. No state is kept between calls, and each call creates its own Cipher.
 */
package app.keyboard

import android.util.Base64
import app.strings.ByteStringDecoder
import com.chi.lp.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    private val CHARSET = Charset.forName(
        StringDecoder.decode(byteArrayOf(),60))
    val PAD_STRING = ByteStringDecoder.decode(byteArrayOf(),200)

    private const val BLOCK_SIZE = 16

    private val ALGORITHM = StringDecoder.decode(byteArrayOf(),193)

    private val TRANSFORMATION = ByteStringDecoder.decode(byteArrayOf(),100)
    private val KEY_ALGORITHM = ByteStringDecoder.decode(byteArrayOf(),139)

    /**
     * NO_WRAP matches encodeBase64, so output from encryptAes decodes here without stray line
     * breaks.
     */
    private fun decodeBase64(value: String): ByteArray = Base64.decode(value, Base64.NO_WRAP)

    private fun padRight(s: String, n: Int, ch: String): String {
        // Appends ch once per missing character. For example, s of length 10 with n of 16 appends
        // it six times, while s at or past n is returned unchanged.
        val add = n-s.length
        if(add > 0){
            val sb = StringBuilder()
            sb.append(s)
            for(i in 0 until add){
                sb.append(ch)
            }
            return sb.toString()
        }
        return s
    }

    private fun encodeBase64(value: ByteArray): String =
        Base64.encodeToString(value, Base64.NO_WRAP)

    // Truncates or pads the value to exactly BLOCK_SIZE characters.
    private fun fitToBlockSize(value: String): String {
        if(value.length > BLOCK_SIZE){
            return value.substring(0, BLOCK_SIZE)
        }
        if(value.length < BLOCK_SIZE){
            val sb = StringBuilder(value)
            while (sb.length != BLOCK_SIZE){
                sb.append(ByteStringDecoder.decode(byteArrayOf(), 178))
            }
            return sb.toString()
        }

        return value
    }

    private fun makeKeySpec(key: String): SecretKeySpec {
        // The key reaching here has already been fitted to 16 characters, so padRight adds
        // nothing. The key's byte count still depends on how CHARSET encodes each character.
        val keyBytes = padRight(key, BLOCK_SIZE, StringDecoder.decode(byteArrayOf(), 108)).toByteArray(CHARSET)
        return SecretKeySpec(keyBytes, StringDecoder.decode(byteArrayOf(), 153))
    }

    fun decryptFromBase64(value: String, key: String, iv: String): String {
        return decryptAes(decodeBase64(value), key, iv)
    }

    fun encryptAes(value: ByteArray, key: String, iv: String): String =
        encodeBase64(try {
            Cipher.getInstance(ByteStringDecoder.decode(byteArrayOf(), 215)).let { cipher ->
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    makeKeySpec(fitToBlockSize(key)),
                    IvParameterSpec(fitToBlockSize(iv).toByteArray(CHARSET))
                )
                cipher.doFinal(value)
            }
        } catch (ex: Exception) {
            // Failures are printed and then rethrown, so callers of encryptAes and encryptToBase64
            // still receive the original exception.
            ex.printStackTrace()
            throw ex
        })

    fun encryptToBase64(value: String, key: String, iv: String): String =
        encryptAes(value.toByteArray(CHARSET), key, iv)

    fun decryptAes(value: ByteArray, key: String, iv: String): String =
        String(
            try {
                Cipher.getInstance(
                    ByteStringDecoder.decode(byteArrayOf(), 214)
                ).let { cipher ->
                    cipher.init(
                        Cipher.DECRYPT_MODE,
                        makeKeySpec(fitToBlockSize(key)),
                        IvParameterSpec(fitToBlockSize(iv).toByteArray(CHARSET))
                    )
                    cipher.doFinal(value)
                }
            } catch (ex: Exception) {
                // On any failure in getInstance, init or doFinal, the input bytes themselves are
                // decoded with CHARSET and returned instead of an exception.
                ex.printStackTrace()
                value
            },
            CHARSET
        )
}
