/*
 * Shared holder, reached through getInstance, for an AppInfoService delegate. Reading delegate
 * returns the last assigned value, or else a single DefaultIdentityProvider that is created lazily
 * on first need. Assigning replaces the returned delegate, but the lazy default is kept.
 */
package app.device.info2

import app.core.appinfo.AppInfoService
import app.device.identity.DefaultIdentityProvider
import app.strings.codec.EncodedStrings

class SharedHolder {

    private var delegateValue: AppInfoService? = null

    var delegate: AppInfoService
        get() = delegateValue ?: createDelegate()
        set(value) {
            delegateValue = value
        }

    private val delegateLazy = lazy {
        DefaultIdentityProvider()
    }

    private fun createDelegate(): AppInfoService {
        return delegateLazy.value
    }

    companion object {

        private val instanceLazy = lazy {
            SharedHolder()
        }

        @JvmField
        val stringConstant = EncodedStrings.decode(byteArrayOf(), 241)

        @JvmStatic
        fun getInstance(): SharedHolder = instanceLazy.value

    }
}
