package app.base.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model: the message state that its [BindingFragment] shows (loading, done, a message). */
open class BaseViewModel : ViewModel() {

    protected val messageState = MutableLiveData<SealedBase>()

    fun message(): LiveData<SealedBase> = messageState
}
