/*
 * Installs a BitmapImageLoader as the value behind DelegatingImageLoader.instance when the
 * initializer runs with a context in the main process; every other lifecycle callback here does
 * nothing.
 */
package app.image.loader.bitmap

import android.app.Application
import android.content.Context
import app.core.init.InitPriorities
import app.core.init.ModuleInitializer
import app.image.loader.DelegatingImageLoader

class ImageLoaderInitializer : ModuleInitializer {
    override fun getPriority(): Int = InitPriorities.IMAGE_LOADER.value

    override fun onAppStart(application: Application) {

    }

    override fun initWithContext(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes keep whatever DelegatingImageLoader.instance already holds, since no
        // loader is set there.
        if (!isMainProcess) return
        DelegatingImageLoader.instance.setValue(BitmapImageLoader())
    }

    override fun onAppForeground(application: Application, isMainProcess: Boolean) {
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
