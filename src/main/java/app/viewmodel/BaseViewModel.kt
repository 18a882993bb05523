package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.base.AppHolder
import app.lifecycle.rx.bridge.LifecycleDisposable

abstract class BaseViewModel : ViewModel() {

    val holder by lazy {
        LifecycleDisposable().also {
            bindRxLifecycleTrigger(DisposableCloser(it))
        }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getAppAs(): T = getApplication() as T

    fun getApplication(): Application = AppHolder.getApplication()

}
