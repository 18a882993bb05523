/*
 * Reads an installed package's signing certificates through PackageManager and digests each one
 * with one of three algorithm names decoded at load time. The public getters pass one of those
 * names to getSignatureHashes, which hashes every signature and keeps the resulting list in a
 * process-wide map.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.core.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object PackageSignatures {
    /**
     * These names go to MessageDigest.getInstance and are compared with the caller's algorithm
     * argument; an argument matching none yields the default string per signature.
     */
    val primaryAlgorithm: String = TextDecoder.decode(byteArrayOf(), 136)
    val secondaryAlgorithm: String = TextDecoder.decode(byteArrayOf(), 107)
    val tertiaryAlgorithm: String = StringDecoder.decode(byteArrayOf(), 152)
    /**
     * Holds the same list instances returned to callers, so changing a returned list changes the
     * cached one.
     */
    private val signatureCache = HashMap<String, ArrayList<String>>()

    /**
     * Returns uppercase hex with a separator after each byte, or the decoded default when
     * digesting throws.
     */
    private fun hashSignatureColon(signature: Signature, algorithm: String): String {
        val signatureBytes = signature.toByteArray()
        var result = StringDecoder.decode(byteArrayOf(), 167)
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            if (messageDigest != null) {
                val digest = messageDigest.digest(signatureBytes)
                val grammalInfo = StringBuilder()
                for (big in digest) {
                    // Masking with 255 gives the unsigned byte and OR 256 forces three hex digits,
                    // so substring(1, 3) keeps two: byte -1 gives 511, "1ff", "ff"; byte 10 gives
                    // 266, "10a", "0a".
                    val binText = Integer.toHexString(big.toInt() and 255 or 256).substring(1, 3)
                        .uppercase(Locale.getDefault())
                    grammalInfo.append(binText).append(StringDecoder.decode(byteArrayOf(), 79))
                }
                // Drops the last character, the separator added after the final byte.
                result = grammalInfo.substring(0, grammalInfo.length - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null when the lookup throws, such as for a package that is not installed.
     */
    private fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            packageInfo.signatures
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Lowercase hex with no separators, so bytes 10 and -1 give "0aff".
     */
    private fun hashSignatureHex(signature: Signature, algorithm: String): String {
        val signatureBytes = signature.toByteArray()
        var result = StringDecoder.decode(byteArrayOf(), 219)
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            if (messageDigest != null) {
                val digest = messageDigest.digest(signatureBytes)
                val authRecord = StringBuilder()
                for (biom in digest) {
                    val charsName = Integer.toHexString(biom.toInt() and 255 or 256).substring(1, 3)
                    authRecord.append(charsName)
                }
                result = authRecord.toString()
            }
        } catch (signatureException: Exception) {
            signatureException.printStackTrace()
        }
        return result
    }

    /**
     * Returns null only for a null context or algorithm; otherwise one entry per signature, empty
     * when the package cannot be read.
     */
    fun getSignatureHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        if (context == null || algorithm == null) {
            return null
        }
        // Looked up by package name, stored by algorithm
        if (signatureCache[packageName] != null) {
            return signatureCache[packageName]
        }
        val lowCounter = ArrayList<String>()
        try {
            val signatures = getSignatures(context, packageName)
            if (signatures != null) {
                for (sig in signatures) {
                    var highCounter = StringDecoder.decode(byteArrayOf(), 196)
                    if (primaryAlgorithm == algorithm) {
                        highCounter = hashSignatureColon(sig, primaryAlgorithm)
                    } else if (secondaryAlgorithm == algorithm) {
                        highCounter = hashSignatureColon(sig, secondaryAlgorithm)
                    } else if (tertiaryAlgorithm == algorithm) {
                        highCounter = hashSignatureColon(sig, tertiaryAlgorithm)
                    }
                    // An entry is added for every signature, even when no algorithm matched.
                    lowCounter.add(highCounter)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty list is cached too, so a later hit on this key returns it without retrying.
        signatureCache[algorithm] = lowCounter
        return lowCounter
    }

    /**
     * Only the first signature's hash is used; an empty string comes back when there is none.
     */
    fun getPrimarySignature(context: Context, packageName: String): String {
        val signatureHashes = getSignatureHashes(context, packageName, primaryAlgorithm)
        if (signatureHashes == null || signatureHashes.size == 0) {
            return ""
        }
        return signatureHashes[0]
    }

    /**
     * Same as getPrimarySignature with the secondary algorithm.
     */
    fun getSecondarySignature(context: Context, packageName: String): String {
        val signatureHashes = getSignatureHashes(context, packageName, secondaryAlgorithm)
        if (signatureHashes == null || signatureHashes.size == 0) {
            return ""
        }
        return signatureHashes[0]
    }

    /**
     * Same as getPrimarySignature with the tertiary algorithm.
     */
    fun getTertiarySignature(context: Context, packageName: String): String {
        val algorithmNumber = getSignatureHashes(context, packageName, tertiaryAlgorithm)
        if (algorithmNumber == null || algorithmNumber.size == 0) {
            return ""
        }
        return algorithmNumber[0]
    }
}
