/*
 * Adapts BaseDeviceInfo by forwarding most queries to the static DeviceInfo, TokenProvider,
 * AnalyticsManager and AdSdkManager helpers. init runs once, guarded by the initialized flag: it
 * stores the context, reports an event, starts AppBootstrap and registers two observers. Four
 * getters (getDeviceId, getOaid, getAccountId, getUserAgent) log and return a decoded fallback
 * string until init has run. The ad SDK pair callback refreshes the cached deviceId and oaid
 * fields, which getBuildType and getProcessName return. Both observers feed privacyFlag, which
 * getLoginState exposes, and once it holds true neither observer sets it back to false.
 */
package app.deviceid.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.ads.manager.AdSdkManager
import app.binding.ui.NavigationHub
import app.common.text.TextDecoder
import app.device.info2.BaseDeviceInfo
import app.deviceid.token.TokenProvider
import app.log.LogFacade
import app.media.settings.SettingsProvider
import app.network.api.model.SpreadResponse
import app.startup.AppBootstrap
import app.user.session.SessionStore
import ads.sdk.core.EventReporter
import com.chi.lp.StringDecoder
import com.velraria.info.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean

class DeviceInfoProvider : BaseDeviceInfo() {

    /**
     * Backs getLoginState and is written only through postValue from the two observers, so a new
     * value reaches readers later on the main thread, not at once.
     */
    private val privacyFlag = MutableLiveData<Boolean>()
    private var context: Context? = null
    /**
     * Set once by init through compareAndSet; the guarded getters read it to choose between
     * DeviceInfo and their fallback string.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Stays empty until the first ad SDK pair callback; getBuildType returns it.
     */
    private var deviceId: String = ""
    /**
     * Filled from DeviceInfo.getStoredValue2 in onDeviceIdsChanged, not from the callback's oaid
     * argument; getProcessName returns it.
     */
    private var oaid: String = ""

    override fun getVersionCode(): Int {
        return DeviceInfo.getNetworkType()
    }

    override fun getChannel(): String {
        return DeviceInfo.getDeviceKey()
    }

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            LogFacade.debugLegacy(TextDecoder.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 76))
            return TextDecoder.decode(byteArrayOf(), 184)
        }
        // A null from DeviceInfo becomes an empty string.
        return DeviceInfo.getDeviceId() ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            LogFacade.debugLegacy(TextDecoder.decode(byteArrayOf(), 50), TextDecoder.decode(byteArrayOf(), 98))
            return StringDecoder.decode(byteArrayOf(), 238)
        }
        return DeviceInfo.getRemoteIdentifier()
    }

    override fun attachActivity(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun getUserToken(): String {
        return TokenProvider.getToken()
    }

    /**
     * Initializes provider and starts bootstrap process
     */
    override fun init(context: Context) {
        // Only the first caller flips false to true and continues; any later init, even from
        // another thread, returns at once and keeps the first context and observers.
        if (!initialized.compareAndSet(false, true)) return

        this.context = context

        EventReporter.onMessage(TextDecoder.decode(byteArrayOf(), 181))

        AppBootstrap.getInstanceLazy().start(context)

        // Register observers for state synchronization
        registerObservers()
    }

    override fun getProcessName(): String = oaid

    override fun refreshConfig() {}

    override fun clearCache() {
        AnalyticsManager.getInstance().init()
    }

    override fun setLaunchCount(launchCount: Int) {
        AnalyticsManager.getInstance().setActiveFlag(launchCount)
    }

    override fun getBuildType(): String {
        return deviceId
    }

    override fun setOaid(oaid: String) {
        // Forwards to the ad SDK only; the local oaid field is not changed here.
        AdSdkManager.getManager().setOaid(oaid)
    }

    override fun getAccountId(): String {
        if (!initialized.get()) {
            LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 194))
            return StringDecoder.decode(byteArrayOf(), 128)
        }
        // Any Exception from getDeviceHashCode is treated as an empty hash.
        val hash = try {
            DeviceInfo.getDeviceHashCode()
        } catch (t: Exception) {
            ""
        }
        // A null or empty hash falls back to the cached hash id, the same value getUserAgent
        // returns after init.
        return if (!hash.isNullOrEmpty()) {
            hash
        } else {
            DeviceInfo.getCachedHashId()
        }
    }

    // the user id is the account id, as app.device.info2.DeviceInfoProvider answers it
    override fun getUserId(): String = getAccountId()

    override fun getLoginState(): MutableLiveData<Boolean> {
        return privacyFlag
    }

    override fun getNetworkState(): LiveData<Boolean> {
        return AppBootstrap.getInstanceLazy().getFlagLiveData()
    }

    override fun getUserAgent(): String {
        if (!initialized.get()) {
            LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 194))
            return StringDecoder.decode(byteArrayOf(), 82)
        }
        return DeviceInfo.getCachedHashId()
    }

    /**
     * Registers observers for cross-module state synchronization
     */
    private fun registerObservers() {
        // Observer: OAID/DeviceID callback
        AdSdkManager.getManager().addPairCallback { oaid: String, preIssueToken: String ->
            onDeviceIdsChanged(oaid, preIssueToken)
        }

        // Observer: Session state changes
        SessionStore.sessionData.observeForever { session: SpreadResponse? ->
            updateFlag(session)
        }
    }

    /**
     * Updates privacy flag based on session state
     *
     * Observer callback for session data changes
     */
    private fun updateFlag(session: SpreadResponse?) {
        val isPremium = SessionStore.isPremium(session)

        LogFacade.wtfRaw(TextDecoder.decode(byteArrayOf(), 214) + isPremium)

        // Only update if not already set to true
        if (privacyFlag.getValue() == null || privacyFlag.getValue() == false) {
            // The check above makes true sticky: with null or false stored, isPremium is posted,
            // but with true stored a later false is ignored.
            privacyFlag.postValue(isPremium)
        }
    }

    /**
     * Callback when device/pre-issue token change
     */
    private fun onDeviceIdsChanged(oaid: String, preIssueToken: String) {
        // Update cached values from DeviceInfo
        this.deviceId = DeviceInfo.getPhoneIdentifier() ?: ""
        // The callback's oaid and preIssueToken arguments go unused; both fields are re-read from
        // DeviceInfo.
        this.oaid = DeviceInfo.getStoredValue2() ?: ""

        // True only when the phone identifier is non-empty and differs from both decoded strings;
        // an empty identifier gives false.
        val isPremium = deviceId.isNotEmpty() &&
                       deviceId != TextDecoder.decode(byteArrayOf(), 151) &&
                       deviceId != TextDecoder.decode(byteArrayOf(), 19)

        LogFacade.wtfRaw(TextDecoder.decode(byteArrayOf(), 162) + deviceId +
                        StringDecoder.decode(byteArrayOf(), 242) + this.oaid +
                        StringDecoder.decode(byteArrayOf(), 5) + isPremium)

        // Only update if not already set to true
        if (privacyFlag.getValue() == null || privacyFlag.getValue() == false) {
            // Same rule as in updateFlag, so a false here never clears a true set by either
            // observer.
            privacyFlag.postValue(isPremium)
        }

        // Looks up a component through NavigationHub and casts it; a null result skips the device
        // id update, while a non-null result of another type throws ClassCastException.
        val provider = NavigationHub.navigate(StringDecoder.decode(byteArrayOf(), 82)) as SettingsProvider?
        provider?.updateDeviceId(deviceId)

        // Reports the refreshed device id and the computed flag, converted to a string, in one
        // event.
        EventReporter.report(
            StringDecoder.decode(byteArrayOf(), 108), hashMapOf(
                TextDecoder.decode(byteArrayOf(), 244) to deviceId, TextDecoder.decode(byteArrayOf(), 105) to isPremium.toString()
            )
        )
    }

    companion object {
        @JvmField
        val title: String = TextDecoder.decode(byteArrayOf(), 255)

        @JvmField
        val name: String = StringDecoder.decode(byteArrayOf(), 1)
    }
}
