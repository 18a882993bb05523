/*
 * Serializes an action-report response to JSON and stores it under a decoded key, reporting
 * whether anything was written.
 */
package app.cache.coroutine

import app.text.TextDecoder

import app.config.ActionReport
import app.data.dao.KeyValueStore
import app.keyboard.JsonUtil
import app.net.api.response.ApiResponse

suspend fun logCachedStatus(response: ApiResponse<ActionReport>):Boolean{
    val endpointInterceptor = JsonUtil.toJson3(response)
    // A null or empty serialization is not stored and yields false, so this call leaves any
    // earlier entry untouched.
    if (!endpointInterceptor.isNullOrEmpty()) {
        KeyValueStore.putString(
            TextDecoder.decode(byteArrayOf(), 43),
            endpointInterceptor
        )
        return true
    }
    return false
}
