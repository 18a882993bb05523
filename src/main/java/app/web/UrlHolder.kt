/*
 * Holds one url, which applyTo hands to a WebFragment. Equality and hashCode depend only on url,
 * so holders with the same url are equal and hash alike. toString wraps url between a decoded
 * prefix and ")".
 */
package app.web

import app.support.text.codec.impl.StringCipher

class UrlHolder {
    var url = ""

    fun applyTo(fragment: WebFragment) {
        fragment.setUrl(url)
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is UrlHolder -> return false
            url != other.url -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return StringCipher.decode(byteArrayOf(), 0x1d) + url + ")"
    }
}
