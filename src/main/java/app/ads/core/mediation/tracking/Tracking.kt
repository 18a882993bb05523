package app.ads.core.mediation.tracking

import app.cache.session.lifecycle.EntryTable

/** The mediation's view of the ad entries: the table of the last config sync. */
object Tracking {
    class Registry private constructor() {
        fun table(): EntryTable? = app.sync.tracking.core.store.manager.Tracking.instance().entryTable()

        companion object {
            @JvmField
            val instance = Registry()
        }
    }
}
