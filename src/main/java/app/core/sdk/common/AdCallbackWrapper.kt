package app.core.sdk.common

import app.core.sdk.common.util.Logger2

/** Writes the HTTP log lines of NetworkClient's logging interceptor under their tag. */
object AdCallbackWrapper {
    @JvmStatic
    fun log(tag: String, message: String) {
        Logger2.log(tag, message)
    }
}
