package app.device.sysprop

import android.content.Context
import app.strings.TextDecoder
import com.chi.lp.StringDecoder

object ResourceReader {

    /**
     * Return the boolean associated with a resource name, or false if it cannot be read.
     */
    fun getBoolean(context: Context, name: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), 12), context.packageName)
            java.lang.Boolean.parseBoolean(context.resources.getString(id))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Return the value associated with a resource name, or an empty string if it cannot be read.
     */
    fun getString(context: Context, name: String): String {
        return try {
            val id = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), 73), context.packageName)
            val string = context.resources.getString(id)
            string
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Return the integer associated with a resource name, or -1 if it cannot be read or parsed.
     */
    fun  getInt(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(name, TextDecoder.decode(byteArrayOf(), 132), context.packageName)
            val string = context.resources.getString(id)
             string.toIntOrNull() ?: -1
            
        } catch (e: Exception) {
            -1
        }
    }
}
