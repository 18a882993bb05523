/*
 * Returns all of a class's implementations from the AppCore provider lookup.
 */
package app.binding.mapper

import app.core2.AppCore

fun <T> loadServices(c: Class<T>, name: String = ""): List<T> {
    val lookup = AppCore.getProvider(c)
    if (name.isNotEmpty()) lookup.named(name)
    return lookup.getAll()
}
