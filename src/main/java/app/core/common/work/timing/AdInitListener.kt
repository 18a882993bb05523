/*
 * A WorkManager worker base that runs a subclass's suspend task on the main coroutine scope and
 * turns its Boolean into a success or failure result. After each run, if shouldRetry() says so, it
 * enqueues its own class again through WorkScheduler. The delay is the time left before a
 * 240-minute limit, measured from a TimedResult loaded by a key in the input data, or 2 minutes
 * otherwise. Success counts per key live in a companion HashMap that every instance in the process
 * shares.
 */
package app.core.common.work.timing

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.image.logging.LogManager
import app.support.strings.codec.impl.TextDecoder
import com.chi.lp.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import app.core.timing.AdContextHolder as WorkScheduler
import app.core.timing.TimedResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class AdInitListener(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    /**
     * 执行任务，返回是否成功
     */
    abstract suspend fun doWork(): Boolean

    abstract fun shouldRetry(): Boolean

    override fun startWork(): ListenableFuture<Result> {
        // The future finishes only when the completer is set, either with the mapped result or
        // with the caught exception.
        return CallbackToFutureAdapter.getFuture { completer ->
            MainScope().launch {
                try {
                    val success = doWork()
                    // If recordSuccess throws, the catch block turns that into a failed future.
                    recordSuccess(success)
                    val result = if (success)
                        Result.success() else
                        Result.failure()
                    completer.set(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogManager.getInstance().createNamedSink(TextDecoder.decode(byteArrayOf(), 143))
                        .log(StringDecoder.decode(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 79) + e.message)
                    completer.setException(e)
                } finally {
                    // 需要时按计算出的延迟重新调度
                    if (shouldRetry()) {
                        val nextTimestamp = computeBackoffMillis(attemptCount, retryPolicy)
                        if (nextTimestamp != 0L) {
                            // The 100 ms is added to the computed delay.
                            WorkScheduler.enqueueWork(this@AdInitListener.javaClass, nextTimestamp + 100)
                        }
                    }
                }
            }
        }
    }

    // 记录成功且未超过时限时返回剩余时间，否则返回默认延迟
    open fun computeBackoffMillis(attempt: Int, pe: TimedResult?):Long {
        if (pe == null) return defaultDelayMillis
        val limit = timeLimitMillis
        val thisOffset = pe.elapsedMillis
        // Example: a successful record with 3,600,000 ms elapsed returns 14,400,000 − 3,600,000 =
        // 10,800,000 ms. A failed record, or one past the limit, returns 120,000 ms.
        return if (pe.success && thisOffset <= limit) {
            limit - thisOffset
        } else {
            defaultDelayMillis
        }
    }

    open val retryPolicy: TimedResult?
        get() {
            val policyKey = inputData.getString(TextDecoder.decode(byteArrayOf(), 21))
            if (policyKey != null) {
                return WorkScheduler.loadRecordByKey(policyKey)
            }
            return null
        }

    open val defaultDelayMillis: Long
        get() = retryDelayMillis

    open val timeLimitMillis: Long
        get() = maxWorkMillis

    open val attemptCount: Int
        get() {
            val retryKey = inputData.getString(TextDecoder.decode(byteArrayOf(), 102))
            // A missing key looks up null, which the map does not contain, so the count is 0.
            val count = attemptCounts[retryKey]
            return count?.toInt() ?: 0
        }

    open fun recordSuccess(success: Boolean) {
        if (!success) return
        val retryKey = inputData.getString(TextDecoder.decode(byteArrayOf(), 41))
        if (retryKey != null) {
            val current = attemptCount
            attemptCounts[retryKey] = current + 1
        }
    }

    companion object {
        val maxWorkMillis = TimeUnit.MINUTES.toMillis(240L)
        val retryDelayMillis = TimeUnit.MINUTES.toMillis(2L)
        /**
         * Held only in process memory, so counts reset when the process restarts.
         */
        private val attemptCounts = HashMap<String, Int>()

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), 105)
    }
}
