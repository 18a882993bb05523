package app.base.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model of a [BindingFragment]: the state messages (loading, done, a text) that the fragment shows. */
open class BaseViewModel : ViewModel() {
    private val messages = MutableLiveData<SealedBase>()

    fun message(): LiveData<SealedBase> = messages

    fun postMessage(state: SealedBase) {
        messages.postValue(state)
    }
}
