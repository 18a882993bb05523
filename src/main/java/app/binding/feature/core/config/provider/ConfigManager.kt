package app.binding.feature.core.config.provider

import app.ads.core.ServiceLocator
import app.core.AppLogger
import app.support.strings.codec.core.StringDecoder

/**
 * Collects configuration values from all registered providers.
 */
object ConfigManager {

    private val configMap = HashMap<String, Any>()

    init {
        loadConfigs()
    }

    /**
     * Loads all registered configurations.
     */
    fun loadConfigs() {
        val configProviders = ServiceLocator.getAll(ConfigProvider::class.java)
        configProviders.forEach { configProvider ->
            val config = configProvider.getConfig()
            configMap.putAll(config)
        }
        AppLogger.logInfo(StringDecoder.decode(byteArrayOf(), 124) + configMap)
    }

    /**
     * Retrieves a configuration value by key.
     */
    fun <T> getValue(key: String): T =
        configMap[key] as T
}
