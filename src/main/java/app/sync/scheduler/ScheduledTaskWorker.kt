package app.sync.scheduler

import androidx.work.WorkManager
import app.base.AppHolder
import app.sync.worker.SyncWorker
import app.sync.worker.WorkScheduler

/** Schedules the sync work after a delay, or cancels it, through [WorkScheduler]. */
object ScheduledTaskWorker {

    @JvmStatic
    fun schedule(delayMillis: Long) {
        WorkScheduler.scheduleDeferred(delayMillis / 1000L)
    }

    @JvmStatic
    fun cancel() {
        WorkManager.getInstance(AppHolder.getApplication()).cancelUniqueWork(SyncWorker.workTag)
    }
}
