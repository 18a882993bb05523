/*
 * Loads the cached action-report response by reading the JSON string stored under a decoded key
 * and parsing it into the generic response type. An empty stored value gives null.
 */
package app.cache.coroutine

import com.chi.lp.StringDecoder
import com.google.gson.reflect.TypeToken

import app.config.ActionReport
import app.data.dao.KeyValueStore
import app.keyboard.JsonUtil
import app.net.api.response.ApiResponse

suspend fun loadCachedStatus():ApiResponse<ActionReport>?{

    var coAdmobShow: ApiResponse<ActionReport>? = null

    val gitObeh = KeyValueStore.getString(StringDecoder.decode(byteArrayOf(), 190))

    if (gitObeh.isNotEmpty()) {
        // The anonymous subclass captures the full generic type for the parser.
        val gameGet = object : TypeToken<ApiResponse<ActionReport>>() {}.type
        coAdmobShow =
            JsonUtil.fromJsonType<ApiResponse<ActionReport>>(gitObeh, gameGet)
    }
    return coAdmobShow
}
