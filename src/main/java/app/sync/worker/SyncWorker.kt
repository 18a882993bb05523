/*
 * Runs a stepped schedule as a WorkManager job. Each run reads the current step index from
 * PrefsStore, marks that step's key in MMKV and reports it once, then schedules the next run after
 * the gap between this step's delay and the next. The index and last-run time persist in
 * PrefsStore, so the sequence survives process restarts. On step 0 the run is put off until
 * delays[0] seconds have passed since the time SdkManager returns. Once the last key is reached
 * the index stops advancing and no further run is scheduled.
 */
package app.sync.worker

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ads.sdk.core.EventReporter
import ads.sdk.core.SdkManager
import app.common.core.config.text.ConfigSource
import app.data.dao.PrefsStore
import app.log.LogFacade
import app.text.codec.core.impl.StringDecoder
import com.chi.lp.ByteStrings
import com.google.common.util.concurrent.ListenableFuture
import com.tencent.mmkv.MMKV
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncWorker(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        store.warnRaw("${Companion.workTag} ${ConfigSource.startTag}")

        // The worker's result comes from completer.set inside the coroutine; the value returned
        // from this block only serves as the future's debug tag.
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch {
                val delays = delays
                val idx = PrefsStore.getInt(Companion.timeKey, 0)
                PrefsStore.getLong(Companion.counterKey, 0L)

                // On the first step, wait until the initial delay has passed since the stored timestamp.
                if (idx == 0) {
                    // If the SDK call throws, initialTime becomes 0, so the elapsed time is the
                    // whole epoch time and the wait check passes.
                    val initialTime = try {
                        SdkManager.getPlaceholderSingle().blockingGet()
                    } catch (e: Exception) {
                        0L
                    }
                    // Times are in milliseconds and delays in seconds. For example, with delays[0]
                    // = 60 and 20 s elapsed, diff = 20000 - 60000 = -40000, so the job is
                    // rescheduled in 40000 / 1000 + 1 = 41 seconds.
                    val diff = abs(System.currentTimeMillis() - initialTime) - delays[0] * 1000
                    if (diff < 0) {
                        completer.set(Result.success())
                        store.fatalRaw(ByteStrings.decode(byteArrayOf(), 217))
                        WorkScheduler.scheduleDeferred(abs(diff) / 1000 + 1)
                        return@launch
                    }
                }

                // An index past the end of keys yields null and ends the run without scheduling
                // another.
                val key = keys.getOrNull(idx)
                if (key == null) {
                    completer.set(Result.success())
                    store.fatalRaw("${ByteStrings.decode(byteArrayOf(), 30)}$idx]")
                    return@launch
                }

                markDone(key)
                val lastTime = System.currentTimeMillis()

                PrefsStore.putLong(Companion.counterKey, lastTime)
                store.warnRaw("${Companion.workTag}${StringDecoder.decode(byteArrayOf(), 189)}$idx${StringDecoder.decode(byteArrayOf(), 233)}$key")
                completer.set(Result.success())

                // Clamping stops the chain: with seven keys, step 6 gives nextIdx 6, which equals
                // idx, so nothing more is scheduled.
                val nextIdx = (idx + 1).let { if (it >= keys.size) keys.lastIndex else it }
                if (nextIdx != idx) {
                    PrefsStore.putInt(Companion.timeKey, nextIdx)
                    // The delays entries act as cumulative offsets, so their difference is the
                    // wait in seconds until the next step.
                    val delay = delays[nextIdx] - delays[idx]

                    val msg = ConfigSource.prefixText + " " + WorkScheduler.formatDateTime(Calendar.getInstance().apply {
                        timeInMillis = lastTime + delay * 1000
                    })
                    LogFacade.traceRaw(msg)
                    WorkScheduler.scheduleDeferred(delay)
                }
            }
            Companion.workTag
        }
    }

    /**
     * Reports a key only the first time it is seen. The MMKV flag is set after reporting, so a
     * crash between the two steps would report it again.
     */
    private fun markDone(key: String) {
        if (!MMKV.defaultMMKV().getBoolean(key, false)) {
            EventReporter.onResult(ByteStrings.decode(byteArrayOf(), 26), mapOf(ByteStrings.decode(byteArrayOf(), 98) to key))
            MMKV.defaultMMKV().putBoolean(key, true)
        }
    }

    companion object {
        val workTag = ConfigSource.workTag
        val delays = longArrayOf()
        private val spareDelays = longArrayOf()
        val keys = arrayOf(
            StringDecoder.decode(byteArrayOf(), 21),
            ByteStrings.decode(byteArrayOf(), 177),
            ByteStrings.decode(byteArrayOf(), 118),
            ByteStrings.decode(byteArrayOf(), 225),
            ByteStrings.decode(byteArrayOf(), 13),
            ByteStrings.decode(byteArrayOf(), 8),
            StringDecoder.decode(byteArrayOf(), 198)
        )
        private val keyPrefix = StringDecoder.decode(byteArrayOf(), 183) + workTag

        val timeKey = ConfigSource.timeKeyValue

        val counterKey = ConfigSource.counterKeyValue

        /**
         * The getter builds a tagged logger on each access.
         */
        private val store get() = LogFacade.getTaggedLogger(keyPrefix)
    }

}
