/*
 * Property delegate that asks a primary factory for the value on first read and a fallback factory
 * only when that yields null, then caches the result until it is reassigned.
 */
package app.observe

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class FallbackValueProperty<T>(
    private val fallbackFactory: Callable<T>,
    private val primaryFactory: Callable<T?>,
) : ReadWriteProperty<Any?, T> {
    /**
     * Null means empty, so a null primary result lets both factories run again on the next read.
     */
    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Primary factory first; the fallback only when it yields null.
        if (cachedValue == null) {
            cachedValue = primaryFactory.call()
        }
        if (cachedValue == null) {
            cachedValue = fallbackFactory.call()
        }
        return cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }}
