package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import androidx.lifecycle.viewModelScope
import app.base.AppHolder
import app.lifecycle.rx.bridge.LifecycleDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    val holder by lazy {
        LifecycleDisposable().also {
            bindRxLifecycleTrigger(DisposableCloser(it))
        }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getAppAs(): T = getApplication() as T

    fun getApplication(): Application = AppHolder.getApplication()

    /** Where this model's messages to the user go (see app.nav.fragment.showMessage): the application. */
    val messageEvent: Context get() = getApplication()

    /** Runs [block] in this model's scope, on the main thread. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

}
