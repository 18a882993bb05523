package app.core.init

import android.app.Application
import android.content.Context

/**
 * Loads the app's module initializers by class name (those in the build) and hands each
 * application lifecycle step on to them, highest priority first.
 */
class ModuleManager private constructor() {

    companion object {
        @JvmStatic
        val instance: ModuleManager by lazy { ModuleManager() }

        /** The module initializers of the app, by class name. */
        @JvmField
        val INITIALIZER_CLASSES = listOf(
            "app.log.init.AppLogInitializer",
            "app.lifecycle3.LifecycleInitializer",
            "app.image.loader.bitmap.ImageLoaderInitializer",
            "app.remoteconfig.core.storage.AppInitializer",
            "app.databinding6.AdInitListener",
            "app.ui.databinding.AppInitializer",
            "app.init.AdError2",
            "com.obbetec.startup.StartupInitializer",
            "com.zallazo.widget.StartupInitializer",
            "com.n.m.AppInitializer",
            "com.module.setup.AppInitializer",
            "com.e.to.AppInitializer"
        )
    }

    val modules: List<ModuleInitializer> by lazy {
        INITIALIZER_CLASSES.mapNotNull { name ->
            try {
                Class.forName(name).getDeclaredConstructor().newInstance() as? ModuleInitializer
            } catch (e: ReflectiveOperationException) {
                null
            }
        }.sortedByDescending { it.priority }
    }

    fun dispatchAttach(application: Application, context: Context, processName: String) {
        val current = if (android.os.Build.VERSION.SDK_INT >= 28) Application.getProcessName() else processName
        val isMainProcess = current == null || current == application.packageName
        modules.forEach { it.initWithContext(application, context, isMainProcess) }
    }

    fun dispatchCreate(application: Application) = modules.forEach { it.onAppCreate(application) }

    fun dispatchPostCreate(application: Application) = modules.forEach { it.onAppStart(application) }

    fun dispatchTrimMemory(application: Application, level: Int) =
        modules.forEach { it.onTrimMemory(application, level) }

    /** The initializers have no terminate step. */
    fun dispatchTerminate(application: Application) = Unit
}
