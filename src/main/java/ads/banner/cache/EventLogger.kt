/*
 * Receives ad lifecycle callbacks from AdContextHolder and turns each one into a debug log line
 * built from decoded text and the ad's fields. On a status change it logs first, then sends click
 * counters, and then, when an ad becomes ready for a placement TaskManager accepts, it queues a
 * Slot for that ad. The ad's own eligibility check is deferred to the Slot's verdict. One shared
 * instance is created lazily and reached through get().
 */
package ads.banner.cache

import app.ad.overlay.events.AdContextHolder
import app.ad.overlay.events.AdHelper
import ad.overlay.AdItem
import ad.overlay.EventRecord
import analytics.tracking.TaskManager
import app.core.common.util.analytics.logs.LogChannel
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.Slot
import app.core.common.util.logging.logDebug
import app.image.tracking.ReporterProxy
import app.strings.codec.impl.text.StringCodec
import com.chi.lp.StringDecoder
import java.util.Locale

class EventLogger : AdContextHolder.AdParamCallback {

    /**
     * Joins the ad unit, type, placement, lowercased provider, index and position with decoded
     * separators. A null ad yields one fixed decoded text instead, so every callback can log a
     * null ad without checks.
     */
    private fun describeEvent(o: AdItem?): String {
        return when (o) {
            null -> StringDecoder.decode(byteArrayOf(), 127)
            else -> StringDecoder.decode(byteArrayOf(), 50) + o.getAdUnit() + StringCodec.decode(byteArrayOf(), 113) + o.getType() + StringDecoder.decode(byteArrayOf(), 243) + o.getPlacement() + StringDecoder.decode(byteArrayOf(), 193) + o.getProvider().lowercase(Locale.getDefault()) + StringCodec.decode(byteArrayOf(), 36) + o.getIndex() + StringDecoder.decode(byteArrayOf(), 116) + o.getPosition()
        }
    }

    // Readable state name followed by the raw state code in brackets
    private fun typeName(i: Int): String =
        when (i) {
            AdItem.STATE_REQUESTED -> StringCodec.decode(byteArrayOf(), 138)
            AdItem.STATE_LOADED -> StringCodec.decode(byteArrayOf(), 43)
            AdItem.STATE_READY -> StringCodec.decode(byteArrayOf(), 109)
            AdItem.STATE_CLOSED -> StringCodec.decode(byteArrayOf(), 7)
            AdItem.STATE_CLICKED -> StringDecoder.decode(byteArrayOf(), 157)
            AdItem.STATE_EXPIRED -> StringCodec.decode(byteArrayOf(), 112)
            AdItem.STATE_ERROR -> StringDecoder.decode(byteArrayOf(), 70)
            AdItem.STATE_IDLE -> StringDecoder.decode(byteArrayOf(), 157)
            else -> ""
        } + "[" + i + "]"

    /**
     * Only clicks are reported. A non-null ad in STATE_CLICKED sends two reports named from its
     * counter name, the first with PRIMARY params and the second with SECONDARY. Any other state,
     * or a null ad, sends nothing.
     */
    private fun sendCounters(o: AdItem?, i: Int) {
        when {
            o == null -> Unit
            AdItem.STATE_CLICKED == i -> {
                ReporterProxy.getInstance().sendWithParams(
                    StringCodec.decode(byteArrayOf(), 130) + o.getCounterName() + StringDecoder.decode(byteArrayOf(), 217),
                    o.getParams(AdItem.AdEvent.PRIMARY)
                )
                ReporterProxy.getInstance().sendWithParams(
                    StringCodec.decode(byteArrayOf(), 138) + o.getCounterName() + StringDecoder.decode(byteArrayOf(), 229),
                    o.getParams(AdItem.AdEvent.SECONDARY)
                )
            }
        }
    }

    /**
     * Details appear only for a loaded, non-null ad that has a record; every other case returns an
     * empty string, which leaves the summary ending in a space. Each record field is appended only
     * when non-empty, between a fixed opening and closing text. For example, a record with only a
     * label gives the opening, the wrapped label, then the closing.
     */
    private fun buildDetails(o: AdItem?, i: Int): String {
        when {
            i != AdItem.STATE_LOADED -> return ""
            o == null -> return ""
            else -> {
                val record = o.getRecord() ?: return ""
                val sb = StringBuilder()
                sb.append(StringCodec.decode(byteArrayOf(), 194))
                if (!record.category.isNullOrEmpty()) {
                    sb.append(StringCodec.decode(byteArrayOf(), 186)).append(record.category).append(StringCodec.decode(byteArrayOf(), 52))
                }
                if (!record.action.isNullOrEmpty()) {
                    sb.append(StringCodec.decode(byteArrayOf(), 250)).append(record.action).append(StringCodec.decode(byteArrayOf(), 250))
                }
                if (!record.label.isNullOrEmpty()) {
                    sb.append(StringDecoder.decode(byteArrayOf(), 167)).append(record.label).append(StringCodec.decode(byteArrayOf(), 201))
                }
                if (!record.sessionId.isNullOrEmpty()) {
                    sb.append(StringDecoder.decode(byteArrayOf(), 143)).append(record.sessionId)
                }
                sb.append(StringDecoder.decode(byteArrayOf(), 233))
                return sb.toString()
            }
        }
    }

    override fun onAdClicked(o: AdItem?) {
        LogChannel.TaggedLogger.logDebug(StringCodec.decode(byteArrayOf(), 239), StringCodec.decode(byteArrayOf(), 89) + describeEvent(o))
    }

    /**
     * Logging and counters run for every state and every ad, including null; only the enqueue step
     * is gated.
     */
    override fun onAdStatusChanged(o: AdItem?, i: Int) {
        val summary = describeEvent(o) + " " + typeName(i) + " " + buildDetails(o, i)

        LogChannel.TaggedLogger.logDebug(StringCodec.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 252) + summary)
        sendCounters(o, i)
        val adUnit = o?.getAdUnit()
        val placement = o?.getPlacement()
        val type = o?.getType()
        // All parts must hold: the ad is ready, its unit, placement and type are non-null for
        // MediaDescriptor, and TaskManager accepts the placement key.
        if (o != null && i == AdItem.STATE_READY && adUnit != null && placement != null && type != null && TaskManager.getInstance().isEligibleKey(placement)) {
            val mediaDescriptor = MediaDescriptor(adUnit, type, placement)
            val slot = Slot(o.getIndex(), mediaDescriptor)
            slot.setPosition(o.getPosition())
            // The lambda captures the ad, so isEligible() runs whenever the slot's verdict is
            // asked for, not at enqueue time.
            slot.setVerdict({ o.isEligible() })
            TaskManager.getInstance().enqueue(slot)
        }
    }

    /**
     * Native load callbacks are ignored, and nothing is logged for them.
     */
    override fun onNativeLoaded2(o: AdItem?) {
    }

    /**
     * A cancelable helper logs only the description. Any other helper, including null, also
     * appends the record's JSON, which prints as "null" when the record is null.
     */
    override fun onAdOpenResult(o: AdItem?, helper: AdHelper?, record: EventRecord?) {
        when (helper) {
            AdHelper.cancelable -> {
                LogChannel.TaggedLogger.logDebug(StringCodec.decode(byteArrayOf(), 102), StringCodec.decode(byteArrayOf(), 88) + describeEvent(o))
            }

            else -> {
                LogChannel.TaggedLogger.logDebug(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 36) + describeEvent(o) + StringCodec.decode(byteArrayOf(), 64) + record?.toJson())
            }
        }
    }
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get() still share
         * one instance.
         */
        private val instanceLazy = lazy { EventLogger() }

        fun get(): EventLogger {
            return instanceLazy.value
        }

        /**
         * JvmField exposes TAG to Java as a plain static field without a getter.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 110)
    }
}
