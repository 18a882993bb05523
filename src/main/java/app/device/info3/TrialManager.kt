/*
 * Tracks whether a trial has expired, using a TimerProvider that the lazy here always resolves to
 * null. The expired flag starts from a stored boolean that defaults to the service's absence, and
 * it is published through a MutableLiveData. ExpiryCallback, once registered, recomputes the flag
 * on each duration change, then saves and posts it. checkExpired waits for the service's elapsed
 * value, and hasTimeLeft schedules an AdError2 task that calls checkExpired again.
 */
package app.device.info3

import androidx.lifecycle.MutableLiveData
import app.core.timing.TaskWorker
import app.data.dao.PrefsStore
import app.log.LogFacade
import app.log.timing.TimeSyncCache
import app.media.timer.DurationListener
import app.media.timer.TimerProvider
import app.util.codec.TextDecoder
import com.chi.lp.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 试用期管理器，借助 TimerProvider 服务计时。
 * 
 * 服务未注入时返回 true（禁止状态）。
 */
object TrialManager {

    var cachedSeconds: Int = 0

    /**
     * Always null, so checkExpired and isExpired return true and the other service calls do
     * nothing.
     */
    private val serviceLazy = lazy<TimerProvider?> { null as TimerProvider? }

    private val serviceAbsentFlag = lazy {
        val absent = getService() == null
        PrefsStore.getBoolean(StringDecoder.decode(byteArrayOf(), 73), absent)
    }

    fun isServiceAbsent(): Boolean = serviceAbsentFlag.value

    /**
     * Must stay declared after serviceAbsentFlag, since it reads that lazy during object
     * initialisation.
     */
    private val expiredLiveData = MutableLiveData(isServiceAbsent())

    fun getExpiredState(): MutableLiveData<Boolean> = expiredLiveData

    private val firstLabel = TextDecoder.decode(
        byteArrayOf(),
        147
    )

    private val secondLabel = StringDecoder.decode(byteArrayOf(), 50)

    fun reportProgress(start: Int, end: Int) {
        getService()?.scheduleRange(start, end)
    }

    suspend fun checkExpired(): Boolean {
        val service = getService() ?: return true
        // Returns at once if awaitElapsed yields a value without suspending; otherwise it resumes
        // when the service completes the continuation.
        val elapsed = suspendCoroutineUninterceptedOrReturn<Long> { service.awaitElapsed(it) }
        return !hasTimeLeft(elapsed.toLong())
    }

    fun isExpired(): Boolean {
        if (isServiceNull()) {
            LogFacade.verboseRaw(TextDecoder.decode(
                byteArrayOf(),
                211
            ))
            return true
        }
        return expiredLiveData.value == true
    }

    fun registerExpiryListener() {
        getService()?.addDurationListener(ExpiryCallback())
    }

    /**
     * 判断给定秒数是否仍晚于当前时间；若是，按剩余时间安排一次到期检查任务。
     */
    private fun hasTimeLeft(usedSeconds: Long): Boolean {
        if (usedSeconds <= 0) return false
        val usedSecs = TimeUnit.MILLISECONDS.toSeconds(
            TimeSyncCache.getInstance().getPrimaryValue()
        )
        // Example: given 1,000 and a clock of 400,000 ms, which is 400 s, 600 s are left and
        // remainingMs is 601,000.
        val leftSeconds = usedSeconds - usedSecs
        val hasLeft = leftSeconds > 0L
        if (hasLeft) {
            // The extra second makes the scheduled check land after the deadline.
            val remainingMs = (leftSeconds * 1000L + 1000L) // 多加一秒
            LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 120))
                .warnRaw(TextDecoder.decode(
                    byteArrayOf(),
                    220,
                ) + remainingMs + TextDecoder.decode(byteArrayOf(), 17) + usedSecs * 1000L)
            TaskWorker.getInstance().scheduleTask(AdError2::class.java, remainingMs)
        }
        return hasLeft
    }

    fun getService(): TimerProvider? {
        return serviceLazy.value
    }

    fun isServiceNull(): Boolean {
        return getService() == null
    }

    private class ExpiryCallback : DurationListener {
        override fun onDurationChanged(duration: Long) {
            val expired = !hasTimeLeft(duration)
            LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 254)).warnRaw(
                StringDecoder.decode(byteArrayOf(), 113) + expired
            )
            // postValue can be called from any thread, unlike setValue.
            PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 85), expired)
            getExpiredState().postValue(expired)
        }
    }
}
