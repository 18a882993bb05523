/*
 * An Application base that passes its process callbacks to an AppStartup, which the subclass
 * supplies and which is created lazily on first use.
 */
package app.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    val appComponent by lazy { createAppComponent() }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // MultiDex is installed before appComponent is first touched on the next line, so building
        // the component runs with every dex loaded.
        MultiDex.install(this)

        appComponent.initialize(base)
    }

    override fun onCreate() {
        super.onCreate()

        appComponent.runStartupTasks()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // The trim level reaches setMode unchanged.
        appComponent.setMode(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()

        appComponent.attachTracker()
    }

    override fun onTerminate() {
        super.onTerminate()

        appComponent.detachTracker()
    }

    abstract fun createAppComponent(): AppStartup

}
