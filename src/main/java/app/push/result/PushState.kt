/*
 * Lazily creates one shared PushState, reachable only through instance, whose isEnabled flag
 * starts false.
 */
package app.push.result

import app.util.text.StringCipher

class PushState private constructor() {
    var isEnabled: Boolean = false

    companion object {
        private val instanceLazy = lazy { PushState() }

        @JvmStatic
        val instance: PushState
            get() = instanceLazy.value

        @JvmField
        val storageKey = StringCipher.decode(byteArrayOf(), 233)
    }
}
