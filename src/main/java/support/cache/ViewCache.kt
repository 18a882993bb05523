package support.cache

import com.google.gson.Gson

/** Holds the app's shared Gson once the app module has made it. */
object ViewCache {

    private var stored: Gson? = null

    @JvmStatic
    fun setGson(value: Gson) {
        stored = value
    }

    @JvmStatic
    fun getGson(): Gson? = stored
}
