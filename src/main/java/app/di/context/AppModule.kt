/*
 * Holds an AppStartup and an AdReport and hands out app-wide objects built from them: the
 * effective Application, a main-thread Handler, the background thread, a Gson and an image request
 * manager. Several getters return the same stored instance under different names.
 */
package app.di.context

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.base.AppStartup
import app.base.AdReport
import app.common.utils.BackgroundThread
import app.image.AdRequestManager
import app.image.AdRequests
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import support.cache.ViewCache

class AppModule(
    private val provider: AppStartup,
    private val loader: AdReport
) {
    fun getProvider(): AppStartup {
        return provider
    }

    fun getContextHolder(): AppStartup {
        return provider
    }

    fun getApplication(): Application {
        return provider.getEffectiveApplication()
    }

    fun getMainHandler(): Handler {
        // Each call creates a new Handler, bound to the main looper.
        return Handler(Looper.getMainLooper())
    }

    fun getWorkerThread(): HandlerThread {
        return BackgroundThread.getThread()
    }

    fun getContext(): Context {
        return provider.getEffectiveApplication()
    }

    fun getCacheLoader(): AdReport {
        return loader
    }

    fun getLoader(): AdReport {
        return loader
    }

    fun createGson(): Gson {
        val builder = GsonBuilder()
        val gson = builder.create()
        // As a side effect, the new Gson is also handed to ViewCache on each call.
        ViewCache.setGson(gson)
        return gson
    }

    fun createCache(application: Application): AdRequestManager {
        return AdRequests.create(application)
    }

}
