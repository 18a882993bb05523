package app.sync.tracking.core.store.manager

import app.cache.session.lifecycle.EntryTable
import app.navigation.core.data.state.AdManager

/** The ad entry table of the last config sync (SyncManager.refresh), or null before one succeeded. */
class Tracking private constructor() {

    fun entryTable(): EntryTable? = AdManager.instance.adState.value?.data

    companion object {
        private val shared = Tracking()

        @JvmStatic
        fun instance(): Tracking = shared
    }
}
