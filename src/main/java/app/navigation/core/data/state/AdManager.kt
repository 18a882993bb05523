package app.navigation.core.data.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.core.types.AdMetadata
import app.cache.session.lifecycle.EntryTable
import app.common.function.Resource

/** Holds the state of the synced ad entries (loading, the entry table, or the error) and of the ad metadata. */
class AdManager private constructor() {

    @JvmField
    val adState = MutableLiveData<Resource<EntryTable>>()

    /** The ad metadata that the last refresh read from the SDK's XML config. */
    @JvmField
    val refreshState = MutableLiveData<Resource<AdMetadata>>()

    fun stateLiveData(): LiveData<Resource<EntryTable>> = adState

    companion object {
        @JvmField
        val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
