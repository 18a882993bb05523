/*
 * Runs a BaseWorkTask subclass in the background through WorkManager and keeps running it again
 * while the task asks for that. A schedule call stores or clears the task's constraint setup in
 * taskConstraints, then calls enqueueTask, which files a one-time request under the task's class
 * name with an attempt count. Later, doWork rebuilds the task from that name and runs it. While
 * isReady holds, doWork enqueues the next attempt with the same stored setup. Because the unique
 * name is the class name, WorkManager holds one request per task class.
 */
package app.core.timing

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.AppHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * The WorkManager worker that runs a [BaseWorkTask] named in its input data, as unique work
 * under the task's class name, and schedules it again while the task asks for it.
 */
class TaskWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Without a class name there is nothing to run, so the work fails and no further attempt
        // is scheduled.
        val name = inputData.getString(KEY_TASK) ?: return Result.failure()
        val attempt = inputData.getInt(KEY_ATTEMPT, 0)
        // The task is rebuilt from its name through a no-argument constructor on every run, so
        // each task class needs one.
        val task = Class.forName(name).getDeclaredConstructor().newInstance() as BaseWorkTask
        val success = try {
            // runBlocking holds this worker thread until the suspend work finishes; an exception
            // thrown from it counts as a failed run.
            runBlocking { task.executeAsync() }
        } catch (e: Exception) {
            false
        }
        // Rescheduling depends only on isReady, not on success: after attempt 0, the next request
        // carries attempt 1 and waits getDelayMillis(1) milliseconds.
        if (task.isReady()) {
            enqueueTask(applicationContext, task.javaClass, task.getDelayMillis(attempt + 1), attempt + 1, taskConstraints[name])
        }
        return if (success) Result.success() else Result.failure()
    }

    companion object {
        const val KEY_TASK = "task_class"
        const val KEY_ATTEMPT = "task_attempt"

        /**
         * Constraint setups keyed by task class name, kept so that the reruns started from doWork
         * reuse what scheduleWithConstraints was given.
         */
        private val taskConstraints = ConcurrentHashMap<String, (Constraints.Builder) -> Unit>()

        @JvmStatic
        fun getInstance(): Companion = this

        private fun enqueueTask(
            context: Context,
            taskClass: Class<out BaseWorkTask>,
            delayMillis: Long,
            attempt: Int,
            constraints: ((Constraints.Builder) -> Unit)?,
        ) {
            val builder = Constraints.Builder()
            constraints?.invoke(builder)
            val request = OneTimeWorkRequest.Builder(TaskWorker::class.java)
                .setConstraints(builder.build())
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putString(KEY_TASK, taskClass.name).putInt(KEY_ATTEMPT, attempt).build())
                .build()
            // REPLACE swaps out whatever request WorkManager already holds under this class name.
            WorkManager.getInstance(context).enqueueUniqueWork(taskClass.name, ExistingWorkPolicy.REPLACE, request)
        }

        fun scheduleTask(taskClass: Class<out BaseWorkTask>, delayMillis: Long) {
            // Clearing the stored setup means later reruns of this task also go without
            // constraints.
            taskConstraints.remove(taskClass.name)
            enqueueTask(AppHolder.getApplication(), taskClass, delayMillis, 0, null)
        }

        fun schedule(taskClass: Class<out BaseWorkTask>, delayMillis: Long) = scheduleTask(taskClass, delayMillis)

        fun enqueue(taskClass: Class<out BaseWorkTask>) = scheduleTask(taskClass, 0L)

        fun scheduleWithConstraints(
            taskClass: Class<out BaseWorkTask>,
            delayMillis: Long,
            constraints: (Constraints.Builder) -> Unit,
        ) {
            taskConstraints[taskClass.name] = constraints
            enqueueTask(AppHolder.getApplication(), taskClass, delayMillis, 0, constraints)
        }

        fun cancelTask(taskClass: Class<out BaseWorkTask>) {
            WorkManager.getInstance(AppHolder.getApplication()).cancelUniqueWork(taskClass.name)
        }
    }
}
