package app.startup

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.config.PreferenceReader
import app.session.manager.SessionManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The start-up settings: [start] loads the cached session config, the flag tells whether one is
 * loaded, and [decodeText] reads a setting of that config by key ("" while none is loaded).
 */
class AppBootstrap private constructor() {

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppBootstrap() }

        fun getInstance(): AppBootstrap = shared

        fun getInstanceLazy(): AppBootstrap = shared
    }

    private val flag: LiveData<Boolean> by lazy {
        SessionManager.getResponseLiveData().map { PreferenceReader.getConfig() != null }
    }

    fun start(context: Context) {
        MainScope().launch { SessionManager.refreshAccount(false) }
    }

    fun getFlagLiveData(): LiveData<Boolean> = flag

    fun decodeText(key: String): String = PreferenceReader.getString(key)
}
