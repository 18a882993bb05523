package app.ad.overlay.events

import ad.overlay.AdItem
import ad.overlay.EventRecord

/** The ad context's listeners. */
class AdContextHolder {

    /** Hears an ad item's clicks, status changes, native loads and open results. */
    interface AdParamCallback {
        fun onAdClicked(o: AdItem?)

        fun onAdStatusChanged(o: AdItem?, i: Int)

        fun onNativeLoaded2(o: AdItem?)

        fun onAdOpenResult(o: AdItem?, helper: AdHelper?, record: EventRecord?)
    }
}
