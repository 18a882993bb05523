package ads.platform.config.store

import app.ads.core.types.AdMetadata
import app.cache.session.lifecycle.EntryTable

/** Holds the ad config the SDK works from: its metadata and the table of ad entries. */
class ConfigRepository private constructor() {
    private val adMetadata = AdMetadata()
    private val entryTable = EntryTable(emptyList())

    fun getAdMetadata(): AdMetadata = adMetadata

    fun getEntryTable(): EntryTable = entryTable

    companion object {
        private val repository by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = repository
    }
}
