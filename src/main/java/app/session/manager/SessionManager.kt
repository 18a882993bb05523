package app.session.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.coroutine.loadCachedRecord
import app.cache.coroutine.loadCachedResult
import app.config.AppConfig
import app.config.AppSession
import app.config.PreferenceReader
import app.net.api.response.ApiResponse

/**
 * The app's session: the cached profile config (published as an [ApiResponse] live value) and the cached session config that [PreferenceReader] serves.
 */
object SessionManager {
    private val responseData = MutableLiveData<ApiResponse<AppConfig>>()

    @JvmStatic
    fun getInstance(): SessionManager = this

    fun get(): SessionManager = this

    @get:JvmName("instance")
    val instance: SessionManager get() = this

    fun getResponseLiveData(): LiveData<ApiResponse<AppConfig>> = responseData

    fun getProfileLiveData(): LiveData<ApiResponse<AppConfig>> = responseData

    @get:JvmName("profileLiveData")
    val profileLiveData: LiveData<ApiResponse<AppConfig>> get() = responseData

    /** The profile of the last successful load, or null. */
    fun getProfile(): AppConfig? = responseData.value?.takeIf { it.isSuccess() }?.data

    fun getCurrent(): AppSession? = PreferenceReader.getConfig()

    /** Loads the cached session config and profile, when forced or not yet loaded. */
    suspend fun refreshAccount(force: Boolean) {
        if (force || PreferenceReader.getConfig() == null) {
            PreferenceReader.setConfig(loadCachedResult()?.data)
        }
        if (force || getProfile() == null) {
            loadCachedRecord()?.let { responseData.postValue(it) }
        }
    }
}
