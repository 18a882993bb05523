/*
 * Adds a JSON-encoded list to the base parameters, signs them, and suspends until the API replies,
 * with any thrown exception turned into an error response.
 */
package app.cache.coroutine

import com.chi.lp.StringDecoder
import app.net.api.response.ApiResponse
import app.signing.RequestSigner
import app.keyboard.JsonUtil

suspend fun requestAwaitJob(
    data: List<Any?>?,
    client: RemoteApiClient,
): ApiResponse<Any> {
    val params = RequestSigner.buildFullParams()
    // A null JSON result is sent as an empty string.
    params.add(Pair(StringDecoder.decode(byteArrayOf(), 39), JsonUtil.toJson3(data) ?: ""))
    val encode = RequestSigner.signAndEncode(params)
    return try {
        client.api.send(encode).await()
    } catch (e: Exception) {
        ApiResponse.create(message = e.message.toString())
    }
}
