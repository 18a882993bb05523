package app.promo.config

import app.ads.manager.AdSdkManager
import app.core.config.remote.RemoteConfig
import org.json.JSONObject

/**
 * The promotion config: top-level values by key, and strings kept in the nested objects.
 * It is the remote config payload the ad SDK manager keeps (the one RemoteConfig reads);
 * a load serves the payload held and reports how many values it has.
 */
class ConfigManager private constructor() {

    private val config: JSONObject
        get() = AdSdkManager.getManager().adConfig?.rawJson?.let { JSONObject(it) } ?: JSONObject()

    fun loadRemoteConfig(callback: (Int) -> Unit) {
        callback(config.length())
    }

    fun getConfigValue(key: String): String = config.optString(key, "")

    fun getRegion(): String = RemoteConfig.getRegion()

    /** The first string stored under [key] in one of the config's nested objects. */
    fun getNestedString(key: String): String {
        val names = config.keys()
        while (names.hasNext()) {
            val value = config.optJSONObject(names.next())?.optString(key, "")
            if (!value.isNullOrEmpty()) return value
        }
        return ""
    }

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun obtain(): ConfigManager = instance
    }
}
