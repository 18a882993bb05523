/*
 * Decides whether a refresh-controlled state is on or off, persisting it in preferences, caching
 * it in memory and publishing it through a LiveData. start observes the remote configuration that
 * supplies the interval and reruns refresh each time SDK initialization reports true. refresh
 * compares the interval with the stored one, and shouldRunNow either answers at once or schedules
 * RefreshTask for the remaining delay, persisting its verdict for later calls.
 */
package app.refresh.scheduler

import ads.sdk.core.AdCore
import ads.sdk.core.SdkManager
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import app.core.timing.TaskWorker
import app.data.common.config.assets.AssetConstants
import app.log.LogFacade
import app.log.timing.TimeSyncCache
import app.net.api.response.ApiResponse
import app.session.manager.SessionManager
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder

object RefreshManager {
    private val TAG = AssetConstants.getLogTag()

    /**
     * Stays -1 until applyRemoteConfig sets it, and while negative an enabled refresh turns the
     * state on.
     */
    private var refreshIntervalMillis: Long = -1

    /**
     * Read from preferences once, then kept in step with them by setEnabled.
     */
    private var enabled: Boolean = SettingsPrefs.isEnabled()

    private val refreshState = MutableLiveData(true)

    private const val DAY_SECONDS = 24 * 3600L

    /**
     * The local flag is inverted into the result, so true here yields false; when the channel
     * check matches or the state is already off, the block is skipped and the result stays false,
     * so refresh alone never turns it back on.
     */
    @Synchronized
    @MainThread
    fun refresh() {
        var newState = false
        var isAboveGflv = !SdkManager.isChannelSuffixMatched() && enabled
        if (isAboveGflv) {
        if ((SettingsPrefs.isExcluded())) {
            LogFacade.wtfRaw(TextDecoder.decode(byteArrayOf(), 73))
            isAboveGflv = true
        } else {
            // Example: before any configuration arrives the interval is -1, so the flag becomes
            // false and the state on.
            if (refreshIntervalMillis < 0) {
                LogFacade.wtfRaw("$TAG${TextDecoder.decode(byteArrayOf(), 211)}$refreshIntervalMillis]")
                isAboveGflv = false
            } else {
                val preTiming = storedRefreshTime
                // A changed interval is persisted first, so a later call with the same value takes
                // the branch below.
                if (preTiming != refreshIntervalMillis) {
                    storeRefreshTime(refreshIntervalMillis)
                    isAboveGflv = shouldRunNow()
                } else {
                    if ((storedRefreshTime == refreshIntervalMillis) && hasPendingFlag()) {
                        LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 250))
                        isAboveGflv = true
                    } else {
                        isAboveGflv = shouldRunNow()
                    }
                }
            }
        }

        newState = !isAboveGflv
        }

        LogFacade.wtfRaw("${StringDecoder.decode(byteArrayOf(), 79)}$newState")
        setEnabled(newState)
        if (newState) {
            AdCore.report(StringDecoder.decode(byteArrayOf(), 162), mapOf(
                StringDecoder.decode(byteArrayOf(), 54) to TextDecoder.decode(byteArrayOf(), 197),
                TextDecoder.decode(byteArrayOf(), 184) to SdkManager.getDeviceInfo().getDeviceId()
            ))
        } else {
            AdCore.report(TextDecoder.decode(byteArrayOf(), 11), mapOf(
                StringDecoder.decode(byteArrayOf(), 156) to SdkManager.getDeviceInfo().getDeviceId(),
                TextDecoder.decode(byteArrayOf(), 249) to refreshIntervalMillis.toString()
            ))
        }
        refreshState.value = newState
    }

    /**
     * Zero means due at once. Otherwise, with interval 5000 and server time 3000, diffNow is 2000:
     * RefreshTask is scheduled 2000 ms ahead and false is returned; zero or negative gives true
     * with nothing scheduled.
     */
    private fun shouldRunNow(): Boolean {
        var refreshNow: Boolean
        if (refreshIntervalMillis == 0L) {
            refreshNow = true
        } else {
            val now = TimeSyncCache.getInstance().currentServerTime()
            var diffNow = refreshIntervalMillis - now
            LogFacade.wtfRaw("${StringDecoder.decode(byteArrayOf(), 47)}$now${StringDecoder.decode(byteArrayOf(), 14)}$refreshIntervalMillis")
            if (diffNow > 0) {
                // the moment lies ahead, so the task is scheduled to run once it is reached
                TaskWorker.schedule(RefreshTask::class.java, diffNow)
            }
            refreshNow = diffNow <= 0
        }
        LogFacade.wtfRaw("$TAG${TextDecoder.decode(byteArrayOf(), 39)}$refreshNow${StringDecoder.decode(byteArrayOf(), 11)}$refreshIntervalMillis]")
        // Persisted so refresh can reuse this verdict through hasPendingFlag while the interval is
        // unchanged.
        storeRefreshFlag(refreshNow)
        return refreshNow
    }

    /**
     * Writes preferences and the cache but not refreshState; only refresh posts that.
     */
    fun setEnabled(state: Boolean) {
        SettingsPrefs.setEnabled(state)
        enabled = state
    }

    fun getRefreshState(): LiveData<Boolean> {
        return refreshState
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Observers are added with observeForever and never removed, so each call adds another pair.
     */
    fun start() {
        SessionManager.getInstance().getResponseLiveData().observeForever {
            applyRemoteConfig(it)
        }

        SdkManager.getInitFinishedLiveData().observeForever {
            onLoginChanged(it)
        }

        // Init
        refresh()
    }

    /**
     * Null responses, null data and a missing title leave the interval unchanged. Example: title
     * "90" gives 90,000 ms; a non-numeric title gives one day, 86,400,000 ms.
     */
    private fun applyRemoteConfig(response: ApiResponse<*>?) {
        if (response == null) {
            return
        }

        val config = response.data as AppConfig? ?: return
        val intervalSeconds = config.title ?: return
        // the interval is given in seconds and falls back to one day
        refreshIntervalMillis = (intervalSeconds.toLongOrNull() ?: DAY_SECONDS) * 1000
        refresh()
    }

    private fun storeRefreshTime(refreshTime: Long) {
        SettingsPrefs.setRefreshTime(refreshTime)
    }

    private fun storeRefreshFlag(flag: Boolean) {
        SettingsPrefs.setRefreshFlag(flag)
    }

    private fun hasPendingFlag(): Boolean {
        return SettingsPrefs.hasRefreshFlag()
    }

    private val storedRefreshTime: Long
        get() = SettingsPrefs.getRefreshTime()

    /**
     * Only a true signal triggers refresh.
     */
    private fun onLoginChanged(state: Boolean) {
        if (!state) {
            return
        }

        refresh()
    }

    private fun buildParams(from: String, state: Int): Map<String, String> {
        return mapOf(
            StringDecoder.decode(byteArrayOf(), 117) to state.toString(),
            TextDecoder.decode(byteArrayOf(), 69) to from
        )
    }
}
