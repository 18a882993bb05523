package app.promo.config

import org.json.JSONObject

/**
 * The promotion config: top-level values by key, and strings kept in the nested objects.
 * The config server can't be reached here, so a load serves the config already held
 * and reports how many values it has.
 */
class ConfigManager private constructor() {

    private val config = JSONObject()

    fun loadRemoteConfig(callback: (Int) -> Unit) {
        callback(config.length())
    }

    fun getConfigValue(key: String): String = config.optString(key, "")

    fun getRegion(): String = config.optString("region", "")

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
