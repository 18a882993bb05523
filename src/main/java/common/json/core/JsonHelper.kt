package common.json.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Gson reads of stored JSON: null when the text is not a list of the given type. */
object JsonHelper {
    @JvmStatic
    fun <T> parseList(json: String, type: Class<T>): List<T>? = try {
        Gson().fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
    } catch (e: Exception) {
        null
    }
}
