/*
 * Registered as a module initializer at priority 1, it does all its setup in the foreground
 * callback and leaves the other lifecycle hooks empty. When enabled, that setup runs AppCore, then
 * the binding mapper, then AppHolder.
 */
package com.n.m

import android.app.Application
import android.content.Context
import app.binding.mapper.AppInitializer as BindingInitializer
import app.core2.AppCore
import app.core.AppHolder
import app.core.init.ModuleInitializer

class AppInitializer : ModuleInitializer {

    override fun getPriority(): Int = 1

    override fun onAppCreate(application: Application) {
    }

    override fun onAppForeground(application: Application, enabled: Boolean) {
        if (!enabled) return
        AppCore.init(application)

        BindingInitializer.initialize(application)

        AppHolder.apply {
            // The flag is set before init runs, so anything reached from init already sees it as
            // true.
            isInitialized = true
            init(application)
        }
    }

    override fun onAppStart(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) {
    }
}
