/*
 * Work task that TrialManager schedules for the remaining trial time. Running it logs a warning
 * and calls TrialManager.checkExpired, whose result is ignored, so executeAsync reports true
 * either way.
 */
package app.device.info3

import app.core.timing.BaseWorkTask
import app.log.LogFacade
import app.util.codec.TextDecoder

/** 试用期到期工作任务，触发一次过期状态检查。 */
class AdError2 : BaseWorkTask() {
    override fun isReady() = false
    override val tag: String get() =
        TextDecoder.decode(byteArrayOf(), 99)

    /**
     * Zero delay for every attempt number.
     */
    override fun getDelayMillis(attempt: Int) = 0L
    override suspend fun executeAsync(): Boolean {
        LogFacade.getTaggedLogger(
            TextDecoder.decode(
                byteArrayOf(),
                95
            )
        )
            .warnRaw(
                TextDecoder.decode(
                    byteArrayOf(),
                    177
                )
            )
        TrialManager.checkExpired()
        return true
    }
}
