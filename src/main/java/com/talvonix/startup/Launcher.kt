package com.talvonix.startup

import android.content.Context
import analytics.tracking.AdLoader
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2

/**
 * Launches a placement's full-screen page for [LaunchGate][app.ui.dialog3.LaunchGate]: the placement of the
 * request is shown from the placement cache, and each of its results goes to the callback.
 * (com.talvonix.ads.AdLaunchActivity holds the full-screen host of the same request.)
 */
object Launcher {

    data class LaunchRequest(val key: String)

    @JvmStatic
    fun startActivity(context: Context, request: LaunchRequest, callback: Consumer2<TaggedValue<SessionRequest>>) {
        AdLoader.instance().loadFromCache(request.key, callback)
    }
}
