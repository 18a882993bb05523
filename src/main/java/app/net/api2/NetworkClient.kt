/*
 * Sets up the shared HTTP stack: OkHttp clients with a disk cache, a fixed request header,
 * logging, timeouts and optional proxy bypass, plus helpers that turn a client and base URL into
 * typed service objects. getClient keeps at most four clients, one per redirect/offline flag pair,
 * while buildOkHttpClient and createServiceCustom build a new client on every call. Every client
 * built here shares one lazily created Dispatcher. normalizeJson stands apart: it decrypts an
 * encrypted field inside a JSON response and writes the parsed result back into the object.
 */
package app.net.api2

import android.os.Build
import androidx.collection.ArrayMap
import app.lifecycle3.AdaptStateHolder
import app.core.sdk.common.AdCallbackWrapper
import app.keyboard.AesCipher
import app.keyboard.AppContext
import app.keyboard.NetworkHelper
import app.common.function.Consumer2
import app.core.sdk.network.adapter.AdapterFactoryProvider
import app.support.text.strings.codec.EncodedStrings
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import oO0ooO00.oo0O0000
import ooOO.o0ooOOoo.o0ooOOoo.o0ooOOoo.oO0O0oO_2
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

object NetworkClient {
    private val keyTag = StringDecoder.decode(byteArrayOf(), 159)
    /**
     * Two booleans give four possible keys, e.g. (false, true) becomes "false:true".
     */
    private fun buildCacheKey(followRedirects: Boolean, offlineFallback: Boolean): String {
        return "$followRedirects:$offlineFallback"
    }

    /**
     * Non-empty input that is not a JSON object makes the JSONObject constructor throw
     * JSONException. When the marker key is missing, the input comes back untouched.
     */
    fun normalizeJson(json: String): String {
        // Empty responses are returned unchanged
        if (json.isEmpty()) return json
        val objectBack = JSONObject(json)
        if (objectBack.has(StringDecoder.decode(byteArrayOf(), 25))) {
            val decryptStr = objectBack.getString(StringDecoder.decode(byteArrayOf(), 227))
            if (decryptStr.isEmpty()) return json
            // keyTag is passed as both cipher arguments, and the Base64 text is decrypted into a
            // JSON string.
            val decryptedJson = AesCipher.decryptFromBase64(decryptStr, keyTag, keyTag)
            // The prefix check decides whether the decrypted text is parsed as a JSONArray or a
            // JSONObject before it is stored back.
            if (decryptedJson.startsWith(EncodedStrings.decode(byteArrayOf(), 237))) {
                objectBack.put(EncodedStrings.decode(byteArrayOf(), 211), JSONArray(decryptedJson))
            } else {
                objectBack.put(EncodedStrings.decode(byteArrayOf(), 107), JSONObject(decryptedJson))
            }
            // The result is a re-serialized string, so its formatting can differ from the input
            // even when the content is unchanged.
            return objectBack.toString()
        } else {
            return json
        }
    }

    class OfflineInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The request always goes out first, so the headers are rewritten only when a response
            // arrives. If proceed throws, nothing is rewritten.
            val originalResponse = chain.proceed(request)
            return if (!NetworkHelper.isConnected()) {
                // 4 × 7 × 24 × 60 × 60 = 2,419,200 seconds, which is four weeks.
                val maxTime = 4 * 7 * 24 * 60 * 60
                originalResponse.newBuilder()
                    .removeHeader(EncodedStrings.decode(byteArrayOf(), 214))
                    .header(EncodedStrings.decode(byteArrayOf(), 149),
                        StringDecoder.decode(byteArrayOf(), 6) + maxTime).build()
            } else {
                originalResponse
            }
        }
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // With an empty value the request passes through unchanged. Otherwise header()
            // replaces any existing value under that name.
            if (headerValue.isNotEmpty()) {
                val requestWithHeader = originalRequest.newBuilder()
                    .header(EncodedStrings.decode(byteArrayOf(), 251), headerValue)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                return chain.proceed(requestWithHeader)
            } else {
                return chain.proceed(originalRequest)
            }
        }
    }
    
    class HttpLogger : ooO0O.oo00ooo.o0ooOOoo.oo00ooo_2 {
        override fun o0ooOOoo(message: String) {
            // Each log line is sent to AdCallbackWrapper under one fixed tag.
            AdCallbackWrapper.log(
                StringDecoder.decode(byteArrayOf(), 156),
                message
            )
        }
    }

    // Sends every connection directly, bypassing any configured proxy
    class NoProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> {
            return arrayListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    }

    /**
     * All clients share this Dispatcher, so they also share its limits on concurrent requests.
     */
    private val dispatcherLazy by lazy {
        Dispatcher()
    }
    private val clientCache = ArrayMap<String, okhttp3.OkHttpClient>()

    private fun getDispatcher() = dispatcherLazy

    fun buildOkHttpClient(configurator: Consumer2<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .dispatcher(getDispatcher())
        // The proxy is bypassed only while AdaptStateHolder reports that it is not enabled.
        if (!AdaptStateHolder.getInstance()
                .isEnabled()
        ) {
            builder.proxySelector(NoProxySelector())
        }
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val cacheSize = (1024 * 1024 * 10).toLong()
        val cacheDir = File(AppContext.context.cacheDir,
            StringDecoder.decode(byteArrayOf(), 186))
        builder.cache(Cache(cacheDir, cacheSize))
        // The header value ends with the API level and a semicolon, e.g. "33;" on API 33.
        builder.addInterceptor(HeaderInterceptor(StringDecoder.decode(byteArrayOf(), 138) + Build.VERSION.SDK_INT + ";"))

        // Connecting must finish within 10 seconds. Reads and writes may each take up to 300
        // seconds, for large or slow bodies.
        builder.connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)

        val  loggingInterceptor = ooO0O.oo00ooo.o0ooOOoo(HttpLogger())
        loggingInterceptor.oOooo0o(ooO0O.oo00ooo.o0ooOOoo.o0ooOOoo_2.BODY)
        builder.addInterceptor(loggingInterceptor)
        // The configurator runs last, so it can override any setting above. Interceptors it adds
        // run after the header and logging ones.
        configurator?.accept(builder)

        return builder.build()
    }

    fun createRetrofit(baseUrl: String, client: OkHttpClient): oo0O0000 {
        val serviceBuilder = oo0O0000.oo00ooo_2()
        serviceBuilder.oO0O0oO(client)
        serviceBuilder.oOooo0o(baseUrl)
        // The scheduler passed here is Schedulers.io().
        serviceBuilder.o0ooOOoo(oO0O0oO_2.oOo0oooo(Schedulers.io()))
        serviceBuilder.oo00ooo(oO0ooO00.o0O.o0ooOOoo.o0ooOOoo.ooOO())
        serviceBuilder.o0ooOOoo(AdapterFactoryProvider.create())
        return serviceBuilder.ooOO0o()
    }

    fun <T> createService(baseUrl: String, service: Class<T>, followRedirects: Boolean = false, offlineFallback: Boolean = false): T {
        // Uses the shared cached client, so services with the same flags reuse one connection pool
        // and cache.
        return createRetrofit(baseUrl, getClient(followRedirects, offlineFallback)).oo00ooo(service)
    }

    fun <T> createServiceCustom(baseUrl: String, service: Class<T>, configurator: Consumer2<OkHttpClient.Builder>? = null): T {
        // A new client is built for every call and never cached.
        return createRetrofit(baseUrl, buildOkHttpClient(configurator)).oo00ooo(service)
    }

    @Synchronized
    fun getClient(followRedirects: Boolean = false, offlineFallback: Boolean = false): OkHttpClient {
        val key = buildCacheKey(followRedirects, offlineFallback)
        var client = clientCache[key]
        if (client != null) return client
        // The defaults (false, false) turn off both plain and SSL redirects and add no offline
        // interceptor.
        client = buildOkHttpClient { builder ->
            if (!followRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (offlineFallback) {
                builder.addInterceptor(OfflineInterceptor())
            }
        }
        // The first call for a key stores its client, and later calls with the same flags return
        // that same instance.
        clientCache[key] = client
        return client
    }

}
