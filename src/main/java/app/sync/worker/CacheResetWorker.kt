/*
 * A WorkManager worker that deletes everything in the app's cache directory and reports success.
 */
package app.sync.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Background work that empties the app's cache folder. */
class CacheResetWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // listFiles returns null when the directory can't be read, and then nothing runs. Failed
        // deletions are ignored.
        applicationContext.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun uniqueWorkName(): String = CacheResetWorker::class.java.name
    }
}
