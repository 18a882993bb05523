/*
 * Holds a debug toggle in logEnabled and keeps it in step with CacheFlagStore. loadLogState copies
 * the stored flag into logEnabled on the main thread; saveLogState writes the toggle back and
 * passes it to AdaptStateHolder. The other actions release ServiceProxy, show a dialog in the
 * view's activity, and refresh the session account before posting a message.
 */
package app.debug.panel

import ads.sdk.core.CacheFlagStore
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.lifecycle3.AdaptStateHolder
import app.media.core.ServiceProxy
import app.nav.fragment.findActivity
import app.nav.fragment.showMessage
import app.session.manager.SessionManager
import app.viewmodel.BaseViewModel
import com.chi.lp.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogToggleViewModel : BaseViewModel() {

    val logEnabled: MutableLiveData<Boolean> = MutableLiveData()

    suspend fun loadLogState() {
        // LiveData.value may only be set on the main thread, so the call switches there first.
        withContext(Dispatchers.Main) {
            logEnabled.value = CacheFlagStore.isActive()
        }
    }

    fun saveLogState() {
        // An unset value counts as disabled.
        val enabled = logEnabled.value ?: false
        // The store is written only when its value differs, but AdaptStateHolder is updated on
        // every call.
        if (CacheFlagStore.isActive() != enabled) {
            CacheFlagStore.writeCacheFlag(enabled)
        }
        AdaptStateHolder.getInstance().setEnabled(enabled)
    }

    fun resetLogs() {
        ServiceProxy.release()
    }

    fun showLogDialog(view: View) {
        // Returns without doing anything when the view's context has no activity.
        val activity = view.context.findActivity() ?: return
        AdCore.createInstance()
            .showAsHost(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 61))
            .subscribeBy(onNext = {})
    }

    fun notifyLogChanged() {
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and the
        // message is posted only after refreshAccount returns.
        viewModelScope.launch {
            val sm = SessionManager.getInstance()
            sm.refreshAccount(true)
            messageEvent.showMessage(StringDecoder.decode(byteArrayOf(), 252))
        }
    }
}
