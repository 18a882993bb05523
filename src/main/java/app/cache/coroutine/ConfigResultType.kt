/*
 * Gson type token that keeps the generic ApiResponse<ResultData> type for parsing.
 */
package app.cache.coroutine

import com.google.gson.reflect.TypeToken
import app.net.api.response.ApiResponse
import app.sdk.core.main.model.ResultData

class ConfigResultType : TypeToken<ApiResponse<ResultData>>()
