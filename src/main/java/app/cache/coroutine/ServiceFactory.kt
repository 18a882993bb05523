/*
 * Builds a Retrofit RemoteApi whose OkHttp client adds a HeaderInterceptor and whose Gson maps
 * field names through AnnotationFieldNamingStrategy, the same Gson setup as GsonFactory.
 */
package app.cache.coroutine

import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.ad.settings.AnnotationFieldNamingStrategy
import app.sdk.core.main.network.RemoteApi
import app.net.api2.NetworkClient
import app.core.sdk.network.adapter.AdapterFactoryProvider
import app.common.util.http.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import ooOO.o0ooOOoo.o0ooOOoo.o0ooOOoo.oO0O0oO_2

object ServiceFactory : () -> RemoteApi {

    private fun configureClient(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HeaderInterceptor())
    }

    /**
     * Each invoke creates a new Gson, client and Retrofit instance and reads the base URL again.
     */
    override fun invoke(): RemoteApi {
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(AnnotationFieldNamingStrategy())
            .create()
        // configureClient is handed to NetworkClient as a callback on the OkHttp builder.
        val client = NetworkClient.buildOkHttpClient(::configureClient)
        // Retrofit asks the call adapter factories in the order they were added, so the first one
        // gets first choice of each return type.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(RemoteApiClient.getBaseUrl())
            .addCallAdapterFactory(oO0O0oO_2.oOo0oooo(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(AdapterFactoryProvider.create())
            .build()
            .create(RemoteApi::class.java)
    }

}
