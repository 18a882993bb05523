/*
 * Gson type token that keeps the generic ApiResponse<RemoteConfig> type for parsing.
 */
package app.cache.coroutine

import com.google.gson.reflect.TypeToken
import app.net.api.response.ApiResponse
import app.config.RemoteConfig

class ItemResultType : TypeToken<ApiResponse<RemoteConfig>>()
