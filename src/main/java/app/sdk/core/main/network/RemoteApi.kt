package app.sdk.core.main.network

import app.net.api.response.ApiResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The app's own server: takes a signed form body at its base URL. */
interface RemoteApi {
    @POST(".")
    fun send(@Body body: RequestBody): Deferred<ApiResponse<Any>>
}
