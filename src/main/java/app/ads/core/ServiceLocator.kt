package app.ads.core

import app.core2.AppCore

object ServiceLocator {

    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: Class<T>, name: String = ""): T? {
        val provider = AppCore.getProvider(clazz)

        if (name.isNotEmpty()) {
            provider.named(name)
        }

        return provider.get() as T?
    }

    fun <T> getAll(clazz: Class<T>): List<T> {
        return AppCore.getProvider(clazz).getAll()
    }
}
