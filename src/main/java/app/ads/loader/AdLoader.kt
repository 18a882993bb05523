package app.ads.loader

import app.ad.session.Ad

/** Keeps one [AdHelper] queue for each ad provider and hands each registered session to it. */
class AdLoader private constructor() {
    private val helpers = HashMap<String, AdHelper>()

    fun register(ad: Ad) {
        val provider = ad.getAdData().provider
        helpers.getOrPut(provider) { AdHelper(provider) }.addAd(ad)
    }

    fun unregister(ad: Ad) {
        helpers[ad.getAdData().provider]?.removeAd(ad)
    }

    companion object {
        @JvmStatic
        val instance: AdLoader by lazy { AdLoader() }
    }
}
