package ads.sdk.core.work

import androidx.work.Configuration
import androidx.work.WorkManager
import app.base.AppHolder

/** Makes sure WorkManager is set up before the SDK schedules its jobs. */
object WorkSetup {
    fun setup() {
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(AppHolder.getApplication(), Configuration.Builder().build())
        }
    }
}
