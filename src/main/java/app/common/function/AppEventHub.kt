package app.common.function

import androidx.lifecycle.LiveData
import app.lifecycle3.AppLifecycleManager

/** The app-wide events: whether the app is in the foreground, as AppLifecycleManager tracks it. */
class AppEventHub private constructor() {

    fun foregroundEvent(): LiveData<Boolean> = AppLifecycleManager.getInstance().foreground

    companion object {
        private val instance = AppEventHub()

        @JvmStatic
        fun getInstance(): AppEventHub = instance
    }
}
