/*
 * Reads the cached session response from the key-value store and rebuilds it from JSON through a
 * TypeToken that keeps the generic type.
 */
package app.cache.coroutine

import app.text.TextDecoder
import com.google.gson.reflect.TypeToken

import app.config.AppSession
import app.data.dao.KeyValueStore
import app.keyboard.JsonUtil
import app.net.api.response.ApiResponse

/**
 * من الكاش
 */
suspend fun loadCachedResult():ApiResponse<AppSession>?{


    var coAdmobShow: ApiResponse<AppSession>? = null

    val gitObeh = KeyValueStore.getString(TextDecoder.decode(byteArrayOf(), 166))

    // An empty stored value skips parsing, so the function returns null instead of passing an
    // empty string to the parser.
    if (gitObeh.isNotEmpty()) {
        val gameGet = object : TypeToken<ApiResponse<AppSession>>() {}.type
        coAdmobShow = JsonUtil.fromJsonType<ApiResponse<AppSession>>(gitObeh, gameGet)
    }
    return coAdmobShow
}
