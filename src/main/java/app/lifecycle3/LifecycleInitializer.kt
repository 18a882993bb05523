/*
 * Plugs lifecycle setup into module initialization at the LIFECYCLE priority. initWithContext
 * stores the application context; on the first foreground event the manager starts listening, the
 * lifecycle2 ActivityTracker is added as a listener, and a time sample is requested.
 */
package app.lifecycle3

import android.app.Application
import android.content.Context
import app.core.init.InitPriorities
import app.core.init.ModuleInitializer
import app.keyboard.AppContext
import app.lifecycle2.ActivityTracker
import app.log.timing.TimeSyncCache

/** Module initializer that sets up the application context and lifecycle tracking. */
class LifecycleInitializer : ModuleInitializer {
    override fun getPriority(): Int = InitPriorities.LIFECYCLE.value()

    override fun initWithContext(application: Application, context: Context, isMainProcess: Boolean) {
        AppContext.init(application)
    }

    override fun onAppCreate(application: Application) = Unit

    override fun onAppForeground(application: Application, isFirstLaunch: Boolean) {
        // Later foreground events return here, so the listeners are registered only once.
        if (!isFirstLaunch) return
        // Relies on AppContext having been set in initWithContext before this event.
        AppLifecycleManager.getInstance().registerLifecycleCallbacks(AppContext.application)
        // This ActivityTracker is the lifecycle2 singleton, not the manager's inner class of the
        // same name.
        AppLifecycleManager.getInstance().activityCallbacks.add(ActivityTracker.getInstance())
        TimeSyncCache.getInstance().ensureSecondarySample()
    }

    override fun onAppStart(application: Application) = Unit
    override fun onTrimMemory(application: Application, level: Int) = Unit
}
