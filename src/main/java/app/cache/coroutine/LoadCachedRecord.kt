/*
 * Reads a cached configuration response from the key-value store and parses it from JSON,
 * returning null when the stored string is empty.
 */
package app.cache.coroutine

import app.text.TextDecoder
import com.google.gson.reflect.TypeToken

import app.config.AppConfig
import app.data.dao.KeyValueStore
import app.keyboard.JsonUtil
import app.net.api.response.ApiResponse

 suspend fun loadCachedRecord(): ApiResponse<AppConfig>? {
    var coAdmobShow: ApiResponse<AppConfig>? = null

    val gitObeh = KeyValueStore.getString(TextDecoder.decode(byteArrayOf(), 105))

    if (gitObeh.isNotEmpty()) {
        // The anonymous TypeToken subclass keeps the generic argument, which type erasure would
        // otherwise drop before parsing.
        val gameGet = object : TypeToken<ApiResponse<AppConfig>>() {}.type
        coAdmobShow =
            JsonUtil.fromJsonType<ApiResponse<AppConfig>>(gitObeh, gameGet)
    }
    return coAdmobShow
}
