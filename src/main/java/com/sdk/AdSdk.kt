package com.sdk

import ads.sdk.core.AdCore

/** Debug-build tracing of the home screen's start and end, reported as events through [AdCore]. */
object AdSdk {

    @JvmStatic
    fun trackStartup(event: String) = AdCore.report(event)

    @JvmStatic
    fun trackDestroy(event: String) = AdCore.report(event)
}
