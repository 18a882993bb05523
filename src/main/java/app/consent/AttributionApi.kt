package app.consent

import app.network.api.model.SpreadResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The install-attribution query of ApiClient's service: its base address with the app key and the device's ids. */
interface AttributionApi {
    @GET(".")
    suspend fun queryAttribution(
        @Query("app") app: String,
        @Query("model") model: String,
        @Query("siteenceficient") siteenceficient: String,
        @Query("siteenceficientReserved") siteenceficientReserved: String,
        @Query("osVersion") osVersion: String?
    ): SpreadResponse
}
