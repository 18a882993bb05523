/*
 * Schedules two one-time WorkManager jobs, a sync job and a cache reset job, each under a unique
 * name with REPLACE policy so one pending instance remains per name. Both requests start from
 * applyDefaults, which adds a connected-network constraint, linear backoff and an optional initial
 * delay. scheduleDeferred queries the existing sync work and leaves the enqueue decision to
 * EnqueueTask, which runs once that query completes; scheduleNow enqueues directly. The persistent
 * flag, set by refreshEnabled, blocks both paths, and until refreshEnabled runs it stays false, so
 * scheduling proceeds.
 */
package app.sync.worker

import android.content.Context
import androidx.annotation.IntRange
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.AppHolder
import app.common.utils.ProcessNameHelper
import app.executor.SchedulerExecutor
import ads.sdk.core.SdkManager
import app.text.StringCipher
import com.chi.lp.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorkScheduler {
    /**
     * A getter, so the application is fetched from AppHolder on every access rather than stored.
     */
    private val context: Context get() = AppHolder.getApplication()
    const val HOUR_IN_SECONDS: Long = 3600
    const val BACKOFF_SECONDS: Long = 15

    // When set, no work gets scheduled from this process.
    private var persistent: Boolean = false

    // Distance between the given second and the current second of the minute;
    // falls back to the given value when both are equal.
    @JvmStatic
    fun secondsOffset(@IntRange(from = 0L, to = 60L) second: Int): Int {
        // Example: second 10 at current second 45 gives 35; second 30 at current second 30 gives
        // 0, so 30 is returned.
        val delay = abs(second - Calendar.getInstance().get(Calendar.SECOND))

        return if (delay > 0) delay else second
    }

    private fun applyDefaults(oneTimeWorkRequestBuilder: OneTimeWorkRequest.Builder, delaySeconds: Long): OneTimeWorkRequest.Builder {
        var request = oneTimeWorkRequestBuilder
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                BACKOFF_SECONDS,
                TimeUnit.SECONDS
            )

        // A zero or negative delay adds no initial delay, so the work may run as soon as its
        // constraints allow.
        if (delaySeconds > 0)
            request = request.setInitialDelay(delaySeconds, TimeUnit.SECONDS)

        return request

    }

    // Enqueues the sync work unless an unfinished one is already queued.
    private class EnqueueTask(
        private val workInfos: ListenableFuture<List<WorkInfo>>,
        private val delaySeconds: Long,
        private val workManager: WorkManager
    ) : Runnable {

        override fun run() {
            // A failed or interrupted query counts as no existing work, so the sync job is still
            // enqueued.
            val existingWorkInfo = try {
                workInfos.get()?.firstOrNull()
            } catch (ignore: Throwable) {
                null
            }

            // Only unfinished work stops the enqueue; missing info or finished work lets a new
            // request replace it.
            if (existingWorkInfo?.state?.isFinished == false) {
                SdkManager.getLogger().debug(SyncWorker.workTag + StringDecoder.decode(byteArrayOf(), 201))
                return
            }

            // Constraints.NONE overrides the connected-network constraint from applyDefaults, so
            // the sync job keeps only the backoff and delay settings.
            val request = applyDefaults(
                OneTimeWorkRequest.Builder(SyncWorker::class.java),
                delaySeconds
            )
                .setConstraints(Constraints.NONE)
                .build()

            workManager.enqueueUniqueWork(
                SyncWorker.workTag,
                ExistingWorkPolicy.REPLACE,
                request
            )

            SdkManager.getLogger().info(StringCipher.decode(byteArrayOf(), 119) + delaySeconds + StringCipher.decode(byteArrayOf(), 200))
        }
    }

    @JvmStatic
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        val minutes = seconds / 60
        val hours = minutes / 60

        // No zero padding: 3725000 ms gives 3725 s, 62 min and 1 h, printed as 1:2:5.
        return "$hours:${minutes - hours * 60}:${seconds - minutes * 60}"
    }

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        // Calendar.MONTH counts from 0, hence the +1. No field is zero-padded.
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"
    }

    fun scheduleDeferred(delaySeconds: Long) {
        if (!persistent) {
            val workManager = WorkManager.getInstance(context)

            val workInfos =
                workManager.getWorkInfosForUniqueWork(SyncWorker.workTag)

            val task =
                EnqueueTask(
                    workInfos,
                    delaySeconds,
                    workManager
                )

            // The task runs only after the query future completes, on an executor over RxJava's io
            // scheduler, so the get call in run does not wait on an unfinished query.
            workInfos.addListener(
                task,
                SchedulerExecutor(Schedulers.io())
            )
        }
    }

    fun scheduleNow(delaySeconds: Long) {
        if (!persistent) {
            val workManager = WorkManager.getInstance(context)

            val request = applyDefaults(
                OneTimeWorkRequest.Builder(CacheResetWorker::class.java),
                delaySeconds
            )
                .build()

            // REPLACE cancels a pending cache reset, so repeated calls restart its delay instead
            // of stacking jobs.
            workManager.enqueueUniqueWork(
                CacheResetWorker.uniqueWorkName(),
                ExistingWorkPolicy.REPLACE,
                request
            )

            SdkManager.getLogger().info(StringDecoder.decode(byteArrayOf(), 236) + delaySeconds + StringDecoder.decode(byteArrayOf(), 42))
        }
    }

    fun refreshEnabled() {
        val processName = ProcessNameHelper.getCurrentProcessName()
        // Recomputed from the current process name on each call. Its result gates both scheduling
        // methods.
        persistent = ProcessNameHelper.isOtherProcess(context, processName)
    }

}
