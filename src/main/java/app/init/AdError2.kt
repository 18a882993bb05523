/*
 * A module initializer whose lifecycle hooks are all empty except initWithContext. In the current
 * process, that method installs an AdReport in PageListPresenter and subscribes one shared
 * observer to the loading LiveData. Each time the loading value turns true, the observer calls
 * JobScheduler2.checkAndUpdate.
 */
package app.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.core.init.InitPriorities
import app.core.init.ModuleInitializer
import app.image.widget.PageListPresenter
import app.job.scheduler.JobScheduler2
import app.lifecycle3.AdaptStateHolder

class AdError2 : ModuleInitializer {
    override fun getPriority(): Int {
        return InitPriorities.defaultPriority()
    }

    override fun onAppStart(application: Application) {
    }

    override fun onAppForeground(app: Application, isForeground: Boolean) {
    }

    override fun initWithContext(application: Application, context: Context, currentProcess: Boolean) {
        // Other processes skip both the presenter value and the observer registration.
        if (!currentProcess) return
        PageListPresenter.get().setValue(AdReport())
        // observeForever is not tied to any lifecycle owner, so the observer stays registered
        // until removeObserver is called.
        AdaptStateHolder.getInstance().loading.observeForever(StateObserver.instance)
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onTrimMemory(applicationContext: Application, level: Int) {
    }

    class StateObserver<T> : Observer<Boolean> {
        override fun onChanged(show: Boolean) {
            // False values are ignored, and only a true value triggers the check.
            if (!show) return
            JobScheduler2.instance.checkAndUpdate()
        }

        companion object {
            @JvmField
            val instance: StateObserver<Any?> = StateObserver<Any?>()
        }
    }
}
