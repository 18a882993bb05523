/*
 * Combines several app states into one Boolean LiveData and reacts when it changes. The lazily
 * built MediatorLiveData recomputes through refreshStatus whenever any of its sources emits, and
 * stores the inverse of the combined condition only when that differs from the current value.
 * start() attaches ToggleHandler to that LiveData, which passes each value to applyState, then
 * registers the trial expiry listener and starts RefreshManager. A false value also triggers a
 * bridge reload that runs at most once, guarded by an atomic flag.
 */
package app.vpn.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.shared.text.codec.impl.StringDecoder
import ads.sdk.core.SdkManager
import app.observe.observeForeverUntil
import app.log.LogFacade
import app.refresh.scheduler.RefreshManager
import ads.sdk.core.EventReporter
import app.device.info3.TrialManager
import app.session.manager.SessionManager
import app.binding.ui.NavigationHub
import app.media.settings.SettingsProvider
import app.media.service.ServiceRegistry
import com.chi.lp.StringCipher
import java.util.concurrent.atomic.AtomicBoolean

object StatusMonitor {

    @JvmField
    val LOG_TAG = StringDecoder.decode(byteArrayOf(), 154)
    /**
     * Set to true by the first startOnce call and never reset, so the reload runs at most once per
     * process.
     */
    private val started = AtomicBoolean(false)

    /**
     * Created on first access by LiveDataFactory, so reading it in start() builds the mediator and
     * attaches its sources.
     */
    val liveStatus: LiveData<Boolean> by lazy(LiveDataFactory)

    fun getStateLiveData(): LiveData<Boolean> = liveStatus

    /**
     * Resolved once via DefaultStateProvider; a null result is cached as well, so the retry check
     * and progress source stay absent afterwards.
     */
    private val statusSource: SettingsProvider? by lazy(DefaultStateProvider)

    fun start() {
        observeForeverUntil(liveStatus, ToggleHandler)
        TrialManager.registerExpiryListener()
        RefreshManager.start()
    }

    /**
     * Synchronized so concurrent source emissions compute and publish one state at a time.
     */
    @Synchronized
    private fun refreshStatus(data: MediatorLiveData<Boolean>) {
        val status = RefreshManager.getRefreshState().value != true

        val deviceStatus = SdkManager.getDeviceInfo().getNetworkState().value?.not() ?: false

        // True only when a profile has been emitted and the current profile is not fullscreen; a
        // null profile from getProfile counts as not fullscreen.
        val sessionInactive = SessionManager.getInstance().getProfileLiveData().value != null
            && SessionManager.getInstance().getProfile()?.isFullscreen != true

        val expired = TrialManager.isExpired()

        // A missing service or status source lets these checks pass, because null never equals
        // true or 2.
        val state = TrialManager.getService()?.running()?.value != true

        val retryCount = getStatusService()?.getRetryCount() != 2

        val value = status && expired && state && retryCount && deviceStatus && sessionInactive

        LogFacade.getTaggedLogger(
            StringDecoder.decode(byteArrayOf(), 31)
        ).infoFormat(
            StringCipher.decode(byteArrayOf(), 170) + value
                    + StringCipher.decode(byteArrayOf(), 55) + status
                    + StringCipher.decode(byteArrayOf(), 4) + expired
                    + StringDecoder.decode(byteArrayOf(), 81) + state
                    + StringCipher.decode(byteArrayOf(), 57) + retryCount
                    + StringDecoder.decode(byteArrayOf(), 154) + deviceStatus
                    + StringDecoder.decode(byteArrayOf(), 210) + sessionInactive
        )

        // The stored value is the inverse, so false means every condition held. For example, all
        // six true gives value true and normalized false, and the device-id event is reported only
        // on that transition.
        val normalized = value.not()
        if (liveStatus.value != normalized) {
            if (normalized.not()){
                EventReporter.report(
                    StringCipher.decode(byteArrayOf(), 26),
                    mapOf(StringCipher.decode(byteArrayOf(), 95) to SdkManager.getDeviceInfo().getDeviceId())
                )
            }
            data.value = normalized
        }

        LogFacade.wtfRaw(StringCipher.decode(byteArrayOf(), 115) + normalized)
    }

    /**
     * Sets the activity flag to v on every call; false also attempts the one-time reload.
     */
    private fun applyState(v: Boolean) {
        if (!v) {
            startOnce()
        }
        SdkManager.setActivityFlag(v)
    }

    private fun startOnce() {
        if (started.compareAndSet(false, true)) {
            LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 39))

            val serviceRegistry = NavigationHub.navigate(StringCipher.decode(byteArrayOf(), 241)) as ServiceRegistry?
            serviceRegistry?.getBridge()?.reload()
        }
    }

    private object ToggleHandler : (Boolean) -> Boolean {
        override fun invoke(flag: Boolean): Boolean {
            LogFacade.getTaggedLogger(
                StringCipher.decode(
                    byteArrayOf(),
                    149
                )
            ).infoFormat(StringCipher.decode(byteArrayOf(), 26) + flag)
            applyState(flag)
            // Hands the inverse of the received value back to observeForeverUntil.
            return !flag
        }
    }

    private object DefaultStateProvider : () -> SettingsProvider? {
        override fun invoke(): SettingsProvider? =
            NavigationHub.navigate(StringCipher.decode(byteArrayOf(), 160)) as SettingsProvider?
    }

    private fun getStatusService(): SettingsProvider? = statusSource

    private fun computeReady(): Boolean {
        // Not ready only while refreshing is disabled and the trial has expired
        val v = (!RefreshManager.isEnabled() && TrialManager.isExpired()).not()

        LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 70) + v + StringCipher.decode(byteArrayOf(), 218) + RefreshManager.isEnabled() + StringCipher.decode(byteArrayOf(), 47) + TrialManager.isExpired().not() + "]")

        return v
    }

    private object LiveDataFactory : () -> MediatorLiveData<Boolean> {
        override fun invoke(): MediatorLiveData<Boolean> {
            val m = MediatorLiveData<Boolean>()
            // One shared observer ignores the emitted value and recomputes from the current values
            // of all sources.
            val observer = Observer<Any> { refreshStatus(m) }

            m.addSource(RefreshManager.getRefreshState(), observer)
            m.addSource(SdkManager.getDeviceInfo().getNetworkState(), observer)
            m.addSource(SessionManager.getInstance().getProfileLiveData(), observer)
            m.addSource(TrialManager.getExpiredState(), observer)
            // Optional sources are added only if present when the mediator is built; one that
            // appears later is not picked up.
            TrialManager.getService()?.let { m.addSource(it.running(), observer) }
            getStatusService()?.let { m.addSource(it.progress(), observer) }

            // Seeds the mediator with computeReady() so observers get a value before any source
            // emits; later updates come only from refreshStatus.
            m.value = computeReady()
            return m
        }
    }
}
