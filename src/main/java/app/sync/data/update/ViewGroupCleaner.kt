/*
 * Holds stateless helpers around ad items. They remove AspectRatioLayout children from a
 * container, route a user action to an ad item and build log text for a request and its reward
 * record. They also copy fields between an ad item and a SessionRequest, and ask the tracking
 * entry table about an ad type. The three table checks read Tracking.instance() on every call, so
 * they reflect the table's current state.
 */
package app.sync.data.update

import android.view.View
import android.view.ViewGroup
import ad.overlay.AdItem
import ads.banner.cache.ActionType
import app.ui.ratio.AspectRatioLayout
import app.sync.tracking.core.store.config.Loggers
import app.cache.session.lifecycle.SessionRequest
import app.sync.tracking.core.store.manager.Tracking
import app.util.text.codec.impl.TextCipher
import com.chi.lp.StringDecoder
import java.util.Locale

object ViewGroupCleaner {

    @JvmField
    val LOG_TAG: String = TextCipher.decode(byteArrayOf(), 104)

    /**
     * Gathers matches in a first pass and removes them in a second, because removing during the
     * index loop would shift later children down and skip the one after each removal.
     */
    fun removeMatchingViews(container: ViewGroup) {
        val matchingViews = mutableListOf<View>()
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is AspectRatioLayout) {
                matchingViews.add(child)
            }
        }
        if (matchingViews.isNotEmpty()) {
            matchingViews.forEach { container.removeView(it) }
        }
    }

    /**
     * The log line is written for every action, but only CLICK, SKIP and CLOSE reach the ad; any
     * other action is logged and then ignored.
     */
    fun dispatchAction(ad: AdItem, action: ActionType) {
        Loggers.MAIN.i(StringDecoder.decode(byteArrayOf(), 164), TextCipher.decode(byteArrayOf(), 253) + action)
        when (action) {
            ActionType.CLICK -> ad.show()
            ActionType.SKIP -> ad.skip()
            ActionType.CLOSE -> ad.dismiss()
            else -> Unit
        }
    }

    /**
     * A null request returns a fixed string; otherwise six fields are joined with decoded
     * separators, with the platform lowercased in the device's default locale.
     */
    fun describeRequest(request: AdItem?): String {
        if (request == null) return TextCipher.decode(byteArrayOf(), 175)
        return StringDecoder.decode(byteArrayOf(), 181) + request.name +
                TextCipher.decode(byteArrayOf(), 238) + request.type +
                TextCipher.decode(byteArrayOf(), 75) + request.id +
                TextCipher.decode(byteArrayOf(), 18) + request.platform.lowercase(Locale.getDefault()) +
                TextCipher.decode(byteArrayOf(), 38) + request.slot +
                TextCipher.decode(byteArrayOf(), 239) + request.resultCode
    }

    fun isRegistered(adType: String): Boolean {
        // Comparing with true turns both a missing entry table and a null answer into false.
        return Tracking.instance().entryTable()?.isKindTwo(adType) == true
    }

    fun typeName(type: Int): String {
        val name = when (type) {
            AdItem.BANNER -> TextCipher.decode(byteArrayOf(), 99)
            AdItem.REWARD -> StringDecoder.decode(byteArrayOf(), 106)
            AdItem.SPLASH -> StringDecoder.decode(byteArrayOf(), 136)
            AdItem.VIDEO -> StringDecoder.decode(byteArrayOf(), 21)
            AdItem.INTERSTITIAL -> StringDecoder.decode(byteArrayOf(), 36)
            AdItem.NATIVE -> TextCipher.decode(byteArrayOf(), 218)
            AdItem.OFFERWALL -> TextCipher.decode(byteArrayOf(), 157)
            AdItem.UNKNOWN -> StringDecoder.decode(byteArrayOf(), 66)
            else -> ""
        }
        // The numeric type is always appended in brackets, so an unlisted type such as 42 still
        // yields "[42]" with an empty name.
        return "$name[$type]"
    }

    /**
     * Returns an empty string unless the type is REWARD and the request has a record.
     */
    fun buildDetails(request: AdItem?, type: Int): String {
        val details = StringBuilder()
        if (type == AdItem.REWARD) {
            val record = request?.record
            // Only a present record produces any output
            if (record != null) {
                details.append(TextCipher.decode(byteArrayOf(), 229))
                // Each optional field is skipped when null or empty, while the opening and closing
                // text are written whenever a record exists.
                if (!record.category.isNullOrEmpty()) {
                    details.append(StringDecoder.decode(byteArrayOf(), 126))
                    details.append(record.category)
                    details.append(TextCipher.decode(byteArrayOf(), 117))
                }
                if (!record.action.isNullOrEmpty()) {
                    details.append(StringDecoder.decode(byteArrayOf(), 144))
                    details.append(record.action)
                    details.append(TextCipher.decode(byteArrayOf(), 91))
                }
                if (!record.label.isNullOrEmpty()) {
                    details.append(StringDecoder.decode(byteArrayOf(), 191))
                    details.append(record.label)
                    details.append(TextCipher.decode(byteArrayOf(), 169))
                }
                if (!record.sessionId.isNullOrEmpty()) {
                    details.append(TextCipher.decode(byteArrayOf(), 92))
                    details.append(record.sessionId)
                }
                details.append(StringDecoder.decode(byteArrayOf(), 65))
            }
        }
        return details.toString()
    }

    /**
     * A null request leaves the session request untouched.
     */
    fun applyFields(request: AdItem?, sessionRequest: SessionRequest) {
        request?.let {
            // A null platform becomes an empty label rather than null.
            sessionRequest.label = it.platform?.lowercase(Locale.getDefault()) ?: ""
            sessionRequest.resultCode = it.resultCode
            val params = sessionRequest.params
            // Entries flow from the session request's params into the ad item as extras; a null
            // params map copies nothing.
            params?.forEach { entry ->
                it.putExtra(entry.key, entry.value)
            }
        }
    }

    /**
     * Like isRegistered, a missing table yields false.
     */
    fun isAllowed(adType: String): Boolean =
        Tracking.instance().entryTable()?.isKindThree(adType) == true

    fun isBlocked(adType: String): Boolean {
        return Tracking.instance().entryTable()?.isKindZero(adType) == true
    }

}
