/*
 * Serves the application and one shared Gson, both taken from the AppModule it was built with.
 */
package app.di.context

import android.app.Application
import com.google.gson.Gson

/** The app-wide component, built from an [AppModule]. */
class AppComponent private constructor(private val module: AppModule) : AppDelegate {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        private var module: AppModule? = null

        fun appModule(appModule: AppModule): Builder = apply { module = appModule }

        /**
         * Throws IllegalStateException with this message when appModule was never called on the
         * builder.
         */
        fun build(): AppComponent = AppComponent(checkNotNull(module) { "AppModule must be set" })
    }

    /**
     * The module makes the Gson on the first getGson call, and each later call reuses that one.
     */
    private val sharedGson: Gson by lazy { module.createGson() }

    override fun getApplication(): Application = module.getApplication()

    override fun getGson(): Gson = sharedGson
}
