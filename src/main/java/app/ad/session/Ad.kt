package app.ad.session

import ads.banner.cache.ActionType
import ads.banner.cache.AdViewHolder
import app.cache.session.lifecycle.MediaDescriptor

/** One ad session of a placement as the ad queue ([app.ads.loader.AdHelper]) and the cache hand it on. */
interface Ad {
    val format: Int
    val state: Int
    val priority: Int

    fun close()

    fun getAdData(): MediaDescriptor

    fun getSession(): AdViewHolder?

    fun setSession(holder: AdViewHolder?)

    fun dispatchEvent(actionType: ActionType, event: String)

    fun load()
}
