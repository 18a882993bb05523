/*
 * Gives Gson the full generic type of a cached session response.
 */
package app.cache.coroutine

import com.google.gson.reflect.TypeToken

import app.config.AppSession
import app.net.api.response.ApiResponse

class CachedDataTypeToken : TypeToken<ApiResponse<AppSession>>()
