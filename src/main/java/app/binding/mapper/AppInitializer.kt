/*
 * Calls init with the application on every loaded ApplicationInitializer service.
 */
package app.binding.mapper

import android.app.Application

object AppInitializer {
    fun initialize(application : Application) {
        loadServices(ApplicationInitializer::class.java)?.forEach { it.init(application) }
    }

}
