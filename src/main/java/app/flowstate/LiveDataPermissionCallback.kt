package app.flowstate

import androidx.lifecycle.MutableLiveData
import app.cache.session.lifecycle.SessionRequest
import app.events.handler.EventLogger

/** Sets [liveData] to true once the placement it listens to has ended, shown and closed or failed. */
class LiveDataPermissionCallback(private val liveData: MutableLiveData<Boolean>) : EventLogger() {
    override fun onPlay(request: SessionRequest) = liveData.postValue(true)

    override fun onUpdate(request: SessionRequest) = liveData.postValue(true)
}
