package app.ads.core.sdk.model.logging

import app.image.logging.logDebug

/** Named log channels of the ad renderers. */
enum class Loggers {
    RENDER;

    fun log(tag: String, msg: String) = logDebug("$name:$tag", msg)
}
