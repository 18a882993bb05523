package app.ads.sdk.loader.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import ads.sdk.core.SdkManager
import app.ads.sdk.state.AdManager

/** The ad state shared by the ad pages: the SDK's start-up state, ready once its initialization has finished. */
class AdsViewModel : ViewModel() {

    private val state: LiveData<AdManager> = SdkManager.getInitFinishedLiveData().map { AdManager(it == true) }

    fun adState(): LiveData<AdManager> = state

    companion object {
        private val shared by lazy { AdsViewModel() }

        @JvmStatic
        fun shared(): AdsViewModel = shared
    }
}
