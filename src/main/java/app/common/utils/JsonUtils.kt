/*
 * Wraps Gson so that failures return null instead of throwing. Each call builds a new Gson,
 * catches any Exception, prints its stack trace and returns the result, which is still null.
 */
package app.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun <T> fromJson2(json: String, classOfT: Class<T>): T? {
        var result: T? = null
        try {
            result = Gson().fromJson(json, classOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
    
    fun toJson2(value: Any): String? {
        var result: String? = null
        try {
            result = Gson().toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
    
    /**
     * Takes a reflective Type so generic targets can be parsed; the result is cast to T unchecked.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        var result: T? = null
        try {
            result = Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
