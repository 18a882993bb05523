/*
 * Stores a configuration response as JSON in the key-value store, returning true only when
 * non-empty JSON was saved.
 */
package app.cache.coroutine

import com.chi.lp.StringDecoder

import app.config.AppConfig
import app.data.dao.KeyValueStore
import app.keyboard.JsonUtil
import app.net.api.response.ApiResponse

suspend fun logCachedValue(response: ApiResponse<AppConfig>):Boolean{
    val endpointInterceptor = JsonUtil.toJson3(response)
    // A null or empty result from toJson3 skips the write and returns false.
    if (!endpointInterceptor.isNullOrEmpty()) {
        KeyValueStore.putString(
            StringDecoder.decode(byteArrayOf(), 84),
            endpointInterceptor
        )
        return true
    }
    return false
}
