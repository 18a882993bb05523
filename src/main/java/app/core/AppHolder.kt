/*
 * Holds the Application in a global object and runs start-up in order: it stores the application,
 * runs every registered AppInitializer, then sets up MMKV preferences and activity tracking.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Application
import app.ads.core.ServiceLocator
import app.binding.feature.core.config.init.AppInitializer
import app.databinding.livedata.ActivityTracker
import app.prefs.store.MmkvPreferences

@SuppressLint("StaticFieldLeak")
object AppHolder {

    lateinit var application: Application

    var isInitialized = false

    fun init(application: Application) {
        // The application is stored first, so any initializer that reads AppHolder.application
        // finds it already set.
        this.application = application

        runInitializers(application)

        MmkvPreferences.init(application)
        ActivityTracker.register(application)
    }

    fun runInitializers(application: Application) {
        ServiceLocator.getAll(AppInitializer::class.java)
            .forEach {
                it.initialize(application)
            }

    }
}
