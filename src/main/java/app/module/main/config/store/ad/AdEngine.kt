/*
 * Each getter reads its field from the wrapped settings at the moment it is called, with no copy,
 * default or check, so later changes to that settings object show in the next call.
 */
package app.module.main.config.store.ad

import app.ad.settings.AdSettings

/** The third page SDK's start values, read from the tab's [AdSettings]. */
class AdEngine(private val settings: AdSettings) {
    fun getAppId(): String = settings.appid
    fun getAppKey(): String = settings.appkey
    fun getChannel(): String = settings.s1
    fun getPlacement(): String = settings.code
    fun getTitle(): String = settings.listMsg
    fun getSubtitle(): String = settings.relatedMsg
    fun getAppName(): String = settings.t1
    fun getVersion(): String = settings.videoBase
    fun getScene(): String = settings.videoBack

    override fun toString(): String = settings.toString()
}
