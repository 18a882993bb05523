/*
 * Wraps a class and an optional object, finds a method by name, invokes it and wraps the result,
 * so calls can be chained and ended with get.
 */
package ads.sdk.core.reflect

import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Calls a method by name through reflection: [on] an object or [onClass] a class named at run
 * time, [call] a method (public or not, in the class or a superclass), [get] what it answered.
 */
class Reflector private constructor(private val type: Class<*>, private val target: Any?) {

    /**
     * Takes the first method found whose arity matches and whose parameters accept each argument;
     * with overloads, the one chosen follows reflection order, not the closest fit.
     */
    fun call(name: String, args: Array<Any?>): Reflector =
        invoke(findMethod(name) { params -> params.size == args.size && matches(params, args) }, args)

    fun call(name: String, types: Array<Class<*>>, args: Array<Any?>): Reflector =
        invoke(findMethod(name) { params -> params.contentEquals(types) }, args)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(): T? = target as T?

    private fun invoke(method: Method, args: Array<Any?>): Reflector {
        method.isAccessible = true
        // Static methods need no receiver, so a Reflector from onClass, which holds no target, can
        // call them; an instance method reached that way gets a null receiver and invoke throws.
        val receiver = if (Modifier.isStatic(method.modifiers)) null else target
        val result = method.invoke(receiver, *args)
        return Reflector(result?.javaClass ?: Any::class.java, result)
    }

    private fun findMethod(name: String, accepts: (Array<Class<*>>) -> Boolean): Method {
        // Public methods, inherited ones included, are tried first; then each class up the
        // superclass chain is searched for its declared methods, which reaches private and
        // protected ones.
        type.methods.firstOrNull { it.name == name && accepts(it.parameterTypes) }?.let { return it }
        var current: Class<*>? = type
        while (current != null) {
            current.declaredMethods.firstOrNull { it.name == name && accepts(it.parameterTypes) }?.let { return it }
            current = current.superclass
        }
        throw NoSuchMethodException(type.name + "." + name)
    }

    /**
     * Primitive parameters are matched by their boxed type, so an Integer argument fits an int; a
     * null argument passes for any parameter, even a primitive one, where invoke then throws.
     */
    private fun matches(params: Array<Class<*>>, args: Array<Any?>): Boolean =
        params.indices.all { i -> args[i] == null || box(params[i]).isInstance(args[i]) }

    private fun box(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type

    companion object {
        @JvmStatic
        fun on(target: Any): Reflector = Reflector(target.javaClass, target)

        @JvmStatic
        fun onClass(name: String): Reflector = Reflector(Class.forName(name), null)
    }
}
