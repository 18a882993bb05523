package app.core.init

import android.app.Application
import android.content.Context
import app.common.utils.ProcessNameHelper

/**
 * Loads the app's module initializers by class name and hands each start-up stage to them,
 * highest [ModuleInitializer.getPriority] first.
 */
class ModuleManager private constructor(private val classNames: List<String>) {

    val modules: List<ModuleInitializer> by lazy {
        classNames.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance() as ModuleInitializer
            } catch (e: ReflectiveOperationException) {
                null
            }
        }.sortedByDescending { it.priority }
    }

    fun dispatchAttach(app: Application, context: Context, processName: String) {
        val isMainProcess = !ProcessNameHelper.isOtherProcess(app, processName)
        modules.forEach { it.initWithContext(app, context, isMainProcess) }
    }

    fun dispatchCreate(app: Application) {
        modules.forEach { it.onAppCreate(app) }
    }

    fun dispatchPostCreate(app: Application) {
        modules.forEach { it.onAppStart(app) }
    }

    fun dispatchForeground(app: Application, isFirstLaunch: Boolean) {
        modules.forEach { it.onAppForeground(app, isFirstLaunch) }
    }

    fun dispatchTrimMemory(app: Application, level: Int) {
        modules.forEach { it.onTrimMemory(app, level) }
    }

    fun dispatchTerminate(app: Application) {
    }

    companion object {
        /** The ModuleInitializer implementations of the app, loaded by name. */
        private val INITIALIZERS = listOf(
            "app.log.init.AppLogInitializer",
            "app.lifecycle3.LifecycleInitializer",
            "app.remoteconfig.core.storage.AppInitializer",
            "app.init.AdError2",
            "app.image.loader.bitmap.ImageLoaderInitializer",
            "app.ui.databinding.AppInitializer",
            "app.databinding6.AdInitListener",
            "com.e.to.AppInitializer",
            "com.module.setup.AppInitializer",
            "com.n.m.AppInitializer",
            "com.obbetec.startup.StartupInitializer",
            "com.zallazo.widget.StartupInitializer"
        )

        @JvmStatic
        val instance: ModuleManager by lazy { ModuleManager(INITIALIZERS) }
    }
}
