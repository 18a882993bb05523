/*
 * Reads remote configuration values onto an AppConfig and delivers the outcome through a LiveData.
 * configLoadJob starts the remote load with loadConfig as its callback, which fills the config and
 * posts a success response. A thrown exception posts an error response instead, and the caller
 * then waits for the LiveData's first value.
 */
package app.cache.coroutine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.chi.lp.StringDecoder
import kotlinx.coroutines.flow.first
import app.promo.config.ConfigManager
import ads.sdk.core.EventReporter
import ads.sdk.core.SdkManager
import app.net.api.response.ApiResponse
import app.config.AppConfig
import app.text.security.cipher.strings.StringCipher

suspend fun configLoadJob(config: AppConfig, data: MutableLiveData<ApiResponse<AppConfig>>): ApiResponse<AppConfig> {
    try {
        ConfigManager.obtain().loadRemoteConfig { loadConfig(config, data, it) }
    } catch (e: Exception) {
        data.postValue(ApiResponse.create(message = e.message.toString()))
    }
    // asFlow emits whatever value data already holds, so a value set before this call is returned
    // at once.
    return data.asFlow().first()
}

private fun loadConfig(config: AppConfig, data: MutableLiveData<ApiResponse<AppConfig>>, it: Int) {

    val appName = ConfigManager.obtain().getConfigValue(StringDecoder.decode(byteArrayOf(), 141))
    // An empty value leaves config.appName unchanged, and a value matching the decoded one is also
    // reported with the device's app name.
    if (appName.isNotEmpty()) {
        if (appName == StringCipher.decode(byteArrayOf(), 13)) {
            EventReporter.report(
                StringCipher.decode(byteArrayOf(), 23), mapOf(
                    StringDecoder.decode(byteArrayOf(), 96) to SdkManager.getDeviceInfo().getAppName(),
                    StringDecoder.decode(byteArrayOf(), 103) to StringCipher.decode(byteArrayOf(), 57)
                )
            )
        }
        config.appName = appName
    }
    // A missing or non-numeric value falls back to 1, so "abc" picks the first mode while "0" or
    // "-2" picks the second.
    val jump = ConfigManager.obtain().getConfigValue(StringCipher.decode(byteArrayOf(), 100)).toIntOrNull() ?: 1
    if (jump > 0) {
        config.jumpMode = StringCipher.decode(byteArrayOf(), 161)
    } else {
        config.jumpMode = StringCipher.decode(byteArrayOf(), 118)
    }
    // Each URL below replaces its config field only when it is non-empty.
    val tinyUrl = ConfigManager.obtain().getNestedString(StringCipher.decode(byteArrayOf(), 236))
    if (tinyUrl.isNotEmpty()) {
        config.tinyUrl = tinyUrl
    }
    val bashUrl = ConfigManager.obtain().getNestedString(StringCipher.decode(byteArrayOf(), 92))
    if (bashUrl.isNotEmpty()) {
        config.bashUrl = bashUrl
    }
    val playUrl = ConfigManager.obtain().getNestedString(StringCipher.decode(byteArrayOf(), 198))
    if (playUrl.isNotEmpty()) {
        config.playUrl = playUrl
    }
    val bardUrl = ConfigManager.obtain().getNestedString(StringCipher.decode(byteArrayOf(), 41))
    if (bardUrl.isNotEmpty()) {
        config.bardUrl = bardUrl
    }
    val reportKey = StringCipher.decode(byteArrayOf(), 122)
    // bardUrl is reported as it was read, even when it is empty and was not copied.
    EventReporter.report(
        StringDecoder.decode(byteArrayOf(), 164), mapOf(reportKey to bardUrl)
    )

    data.postValue(ApiResponse.success(config))
}
