package app.navigation.launch

import analytics.tracking.AdLoader
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.EntryTable
import app.common.function.Consumer2
import app.common.function.Resource
import app.data.dao.PrefsStore
import app.sdk.analytics.core.AdCore
import app.util.text.codec.strings.StringDecoder
import com.chi.lp.ByteStrings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

object PermissionHelper {
    class CodeFlagHandler(private val consumer: Consumer2<Boolean>) : (Int?) -> Unit {
        override fun invoke(status: Int?) {
            reportSuccess(status)
        }
        fun reportSuccess(status: Int?) {
            consumer.accept(status == -1)
        }
    }

    class CodeFlagListener(private val consumer: Consumer2<Boolean>) : (Int?) -> Unit {
        override fun invoke(status: Int?) {
            reportSuccess(status)
        }
        fun reportSuccess(status: Int?) {
            consumer.accept(status == -1)
        }
    }

    class SuccessReporter(private val consumer: Consumer2<Boolean>) : (Boolean) -> Unit {
        override fun invoke(latencyMs: Boolean) {
            reportSuccess(latencyMs)
        }
        fun reportSuccess(latencyMs: Boolean) {
            AdCore.report(ByteStrings.decode(byteArrayOf(), 28), mapOf(StringDecoder.decode(byteArrayOf(), 62) to ByteStrings.decode(byteArrayOf(), 158)))
            PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 205), true)
            consumer.accept(latencyMs)
        }
    }

    class FailureReporter(private val consumer: Consumer2<Boolean>) : (Throwable) -> Unit {
        override fun invoke(ex: Throwable) {
            AdCore.report(ByteStrings.decode(byteArrayOf(), 227), mapOf(ByteStrings.decode(byteArrayOf(), 71) to StringDecoder.decode(byteArrayOf(), 85)))
            PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 194), false)
            consumer.accept(false)
        }
    }

    suspend fun ensurePlacementConnected(consumer: Consumer2<Boolean>, timeoutMs: Long) {
        val isConnected = runCatching {
            withTimeout(timeoutMs) {
                // Polls the placement state every 800 ms until it becomes positive or the scope is cancelled
                var key = 0
                while (key <= 0 && isActive) {
                    key = runCatching { AdLoader.instance().getPlacementState(StringDecoder.decode(byteArrayOf(), 45)) }
                        .getOrDefault(0)
                    if (key <= 0) delay(800)
                }
                key
            }
        }
        getLogger().warnRaw("${StringDecoder.decode(byteArrayOf(), 60)}${isConnected.isSuccess}${StringDecoder.decode(byteArrayOf(), 124)}${isConnected.getOrDefault(0)}]")
        consumer.accept(true)
    }

    class ProbeResultHandler(
        private val timeoutMs: Long,
        private val consumer: Consumer2<Boolean>,
        private val okFlag: AtomicBoolean,
    ) : (Resource<EntryTable>) -> Boolean {
        override fun invoke(res: Resource<EntryTable>): Boolean {
            if (!res.needsProbe()) {
                consumer.accept(true)
            } else {
                AdCore.report(ByteStrings.decode(byteArrayOf(), 57), mapOf(StringDecoder.decode(byteArrayOf(), 251) to ByteStrings.decode(byteArrayOf(), 184)))
                AdLoader.instance().loadWithTimeout(StringDecoder.decode(byteArrayOf(), 130), timeoutMs) { result -> completeIfConnected(okFlag, consumer, result) }
            }
            return true
        }

        companion object {
            private fun completeIfConnected(okFlag: AtomicBoolean, consumer: Consumer2<Boolean>, result: TaggedValue) {
                getLogger().warnRaw(ByteStrings.decode(byteArrayOf(), 135) + result)
                when (result.target) {
                    AdActionType.persistent, AdActionType.prefetch -> if (okFlag.compareAndSet(false, true)) consumer.accept(true)
                    else -> {}
                }
            }
        }
    }
}
