/*
 * Wraps Gson parsing and serialising so that any exception is printed and turned into a null
 * result instead of being thrown. A new Gson instance is built on every call. fromJsonType accepts
 * a reflective Type for generic targets that a plain Class cannot express.
 */
package app.keyboard

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    fun <T> fromJson3(json: String,cls: Class<T> ,): T? {
        try {
            val gson = Gson()
            return gson.fromJson(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun  toJson3(obj : Any?): String? {
        try {
            val gson = Gson()
            val json = gson.toJson(obj)
            return json
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJsonType(bodyStr: String, type: Type): T? {
        try{
            val gson = Gson()
            return gson.fromJson(bodyStr, type)
        }
        catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        return null
    }
}
