package app.ads.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResumeTrigger {

    private var observer: LifecycleObserver? = null
    private var dismissed = false

    private fun observeResume(
        lifecycle: Lifecycle,
        action: () -> Unit
    ) {
        detach(lifecycle)

        observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                if (dismissed) return

                action()
            }
        }

        observer?.let { lifecycle.addObserver(it) }
    }

    private fun detach(lifecycle: Lifecycle) {
        observer?.let { lifecycle.removeObserver(it) }
    }
    fun observeAndRun(
        lifecycle: Lifecycle,
        primaryId: String,
        secondaryId: String,
        activityProvider: ActivityProvider?,
        containerId: Int,
        callback: ResultListener
    ) {

        val updateRunning = object : ResultListener {
            override fun onResult(success: Boolean) {
                if (success) { dismissed = true; detach(lifecycle) }
                callback.onResult(success)
            }
        }

        observeResume(lifecycle) {
            AdDisplay.display(primaryId, secondaryId, activityProvider, containerId, updateRunning)
        }
    }

}
