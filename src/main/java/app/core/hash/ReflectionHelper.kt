/*
 * Resolves methods and fields of one class by reflection and invokes or reads them, returning null
 * instead of throwing. create sets the class; call and getField resolve the member through
 * findMethod or findField, which try declared members, then public inherited ones, and make the
 * result accessible. Lookup failures print a stack trace; invocation and read failures are logged.
 */
package app.core.hash

import app.log.LogFacade
import app.support.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectionHelper {
    private var targetClass: Class<*>? = null

    /**
     * Exact parameter types are matched, so arguments (1, "a") seek (Integer, String) and skip a
     * method declared with int.
     */
    private fun findMethod(name: String, parameterTypes: Array<Class<*>>): Method? =
        try {
            targetClass!!.getDeclaredMethod(name, *parameterTypes).also { it.isAccessible = true }
        } catch (_: Exception) {
            try {
                targetClass!!.getMethod(name, *parameterTypes).also { it.isAccessible = true }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    private fun findField(name: String): Field? =
        try {
            targetClass!!.getDeclaredField(name).also { it.isAccessible = true }
        } catch (_: Exception) {
            try {
                targetClass!!.getField(name).also { it.isAccessible = true }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    // Runtime classes of the arguments, used to pick the matching method overload.
    private fun Array<Any>.toClasses(): Array<Class<*>> =
        this.map { it::class.java }.toTypedArray()

    /**
     * A null instance suits static methods; an instance method then throws, which is logged and
     * gives null.
     */
    fun <T> call(instance: Any? = null, name: String, args: Array<Any>): T? {
        return try {
            findMethod(name, args.toClasses())?.invoke(instance, *args) as? T
        } catch (e: Exception) {
            LogFacade.wtf(StringDecoder.decode(byteArrayOf(), 93), StringDecoder.decode(byteArrayOf(), 150) + e.message)
            null
        }
    }

    fun <T> getField(instance: Any? = null, name: String): T? {
        return try {
            findField(name)?.get(instance) as? T
        } catch (e: Exception) {
            LogFacade.wtf(TextDecoder.decode(byteArrayOf(), 232), StringDecoder.decode(byteArrayOf(), 178) + e.message)
            null
        }
    }

    companion object {
        private val label: String = TextDecoder.decode(byteArrayOf(), 142)

        fun create(targetClass: Class<*>): ReflectionHelper =
            ReflectionHelper().apply {
                // The bare constructor leaves the class null, so each lookup ends in a caught
                // exception and null.
                this.targetClass = targetClass
            }
    }
}
