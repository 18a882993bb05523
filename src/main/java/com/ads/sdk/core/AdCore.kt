package com.ads.sdk.core

/**
 * The event report the live-wallpaper controller calls with named arguments; hands on to
 * the app's [app.ads.sdk.core.AdCore]. Missing from the first commit.
 */
object AdCore {

    @JvmStatic
    @JvmOverloads
    fun report(event: String, params: Map<String, String> = emptyMap()) = app.ads.sdk.core.AdCore.report(event, params)
}
