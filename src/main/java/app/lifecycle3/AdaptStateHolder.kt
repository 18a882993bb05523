/*
 * Holds one shared adaptation state: an enabled flag passed on to LogManager, and LiveData
 * booleans for loading and ready. startAdapt stores the given AppInfo, makes sure TimeSyncCache
 * has a primary sample, runs AutoSizeSetup.init, and only then marks loading as true.
 */
package app.lifecycle3

import androidx.lifecycle.MutableLiveData
import app.core.info.EmptyAppInfo
import app.log.timing.TimeSyncCache
import app.common.function.AppInfo
import app.image.logging.TaggedLogger
import app.image.logging.LogManager
import app.image.logging.logInfo
import app.support.security.strings.codec.TextDecoder
import com.chi.lp.StringDecoder

class AdaptStateHolder private constructor() {

    private var enabled: Boolean = false

    private val loadingState = MutableLiveData<Boolean>(false)

    private val readyState = MutableLiveData<Boolean>(false)

    var currentConfig: AppInfo = EmptyAppInfo()

    /**
     * A null LiveData value reads as false.
     */
    val isLoading: Boolean
        get() = loadingState.value ?: false;

    val loading: MutableLiveData<Boolean>
        get() = loadingState;

    val ready: MutableLiveData<Boolean>
        get() = readyState;

    fun startAdapt(appInfo: AppInfo) {
        // While loading is true, a call does nothing, so setup runs again only after something
        // clears it through the exposed loading LiveData.
        if (isLoading) {
            return
        }

        logInfo(TextDecoder.decode(byteArrayOf(), 119), StringDecoder.decode(byteArrayOf(), 173))

        currentConfig = appInfo

        TimeSyncCache.getInstance().ensurePrimarySample()
        AutoSizeSetup.init()

        // Set last, after setup succeeds. LiveData.setValue must run on the main thread.
        loadingState.value = true

        logInfo(TextDecoder.decode(byteArrayOf(), 82), TextDecoder.decode(byteArrayOf(), 149))
    }

    fun setEnabled(value: Boolean) {
        enabled = value

        LogManager.getInstance().setEnabled(enabled)
    }

    fun isEnabled(): Boolean = enabled

    companion object {

        /**
         * Kotlin lazy is synchronized by default, so the first getInstance call creates the single
         * instance.
         */
        private val instanceLazy = lazy { AdaptStateHolder() }

        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 59);
        @JvmStatic
        fun getInstance(): AdaptStateHolder = instanceLazy.value
    }
}
