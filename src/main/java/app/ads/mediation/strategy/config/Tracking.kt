package app.ads.mediation.strategy.config

import app.cache.session.lifecycle.EntryTable

/** The preload strategy of the ad cache, read from the ad entry table of the last config sync. */
object Tracking {
    class Settings {
        fun table(): EntryTable? = app.sync.tracking.core.store.manager.Tracking.instance().entryTable()

        fun isReady(): Boolean = table() != null

        fun isEnabled(): Boolean = isReady()

        /** The providers that the table holds entries of the given kind for. */
        private fun keys(kind: Int): Set<String> =
            table()?.getTasks()?.filter { it.type == kind.toString() }?.mapTo(LinkedHashSet()) { it.provider } ?: emptySet()

        fun zeroKeys(): Set<String> = keys(0)

        fun oneKeys(): Set<String> = keys(1)

        fun twoKeys(): Set<String> = keys(2)
    }

    private val settings = Settings()

    fun settings(): Settings = settings
}
