/*
 * Holds a package name and a variant as one value key. Instances come only from Factory.create,
 * and two keys are equal exactly when both fields match, so they work as map or set keys.
 */
package app.loader.apk

import com.chi.lp.StringDecoder
import com.guard.strings.core.internal.TextDecoder

class PackageKey private constructor(
    val packageName: String,
    val variant: String,
) {
    companion object Factory {
        @JvmStatic
        fun create(packageName: String, variant: String): PackageKey = PackageKey(packageName, variant)
    }

    override fun equals(other: Any?): Boolean {
        val otherKey = other as? PackageKey ?: return false

        return (packageName == otherKey.packageName) &&
            (variant == otherKey.variant)
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        // Combined with the usual 31 multiplier, so equal keys always hash alike, while swapping
        // the two fields usually gives a different hash.
        result = 31 * result + variant.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 78) +
                packageName +
                TextDecoder.decode(byteArrayOf(), 18) +
                variant
    }
}
