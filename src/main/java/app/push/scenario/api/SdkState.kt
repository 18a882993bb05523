package app.push.scenario.api

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Simple SDK-wide state holder.
 */
@SuppressLint("StaticFieldLeak")
object SdkState {

    private var appContextValue: Context? = null
    private val debugState = MutableStateFlow(false)

    val appContext: Context
        get() = appContextValue!!

    fun setAppContext(context: Context) {
        if (appContextValue != null) return
        appContextValue = context
    }

    val debugFlow: MutableStateFlow<Boolean>
        get() = debugState

    val isDebugEnabled: Boolean
        get() = debugState.value

    fun setDebugEnabled(enabled: Boolean) {
        debugState.value = enabled
    }
}
