/*
 * Runs the staged startup for an Android application base class, skipping most work when not in
 * the app's own process and timing each stage into a debug log. runStartupTasks first decides
 * which Application object later stages use, sets up WorkManager, then runs the base sequence.
 * loadTasks resolves the version string and clears stored preferences when the SDK version
 * differs. logStep sets the WebView directory and then brings up the SDK, MMKV and the HTTP
 * client. onDelayedInit and onPostInit apply the subclass's LaunchConfig to shared singletons.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor

import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import com.tencent.mmkv.MMKV

import app.base.AppStartup
import app.common.utils.ProcessNameHelper
import app.observe.launchInScope
import app.network.client.HttpClientProvider
import app.log.LogFacade
import ads.sdk.core.SdkManager
import ads.sdk.core.CacheFlagStore
import ads.sdk.core.SessionTracker
import app.core.appinfo.AppInfoService
import app.binding.ui.NavigationHub
import app.media.core.LaunchConfig
import app.media.core.ProviderConfig
import app.core.navigation.ActivityInterceptor
import app.core.navigation.FeatureToggle
import app.core.navigation.SessionProvider
import app.media.settings.SettingsProvider
import app.lifecycle3.AdaptStateHolder
import app.ads.core.prefs.PrefUtils
import app.image.tracking.ReporterProxy
import app.image.logging.LogManager
import app.router.Router
import app.strings.StringCodec
import app.errors.ErrorCallback
import app.errors.ErrorHub

abstract class StartupApplication(application: Application) : AppStartup(application), SessionProvider {
    companion object {
        @JvmField
        val LABEL: String = StringCodec.decode(byteArrayOf(), 101)
    }

    /**
     * Set from the LaunchConfig in onDelayedInit; it is false until then.
     */
    open var enabled: Boolean = false
    open val tag: String = StringCodec.decode(byteArrayOf(), 87)
    /**
     * Empty means unresolved; loadTasks fills it before SDK setup reads it in logStep.
     */
    open var version: String = ""

    override fun loadTasks() {
        val cpnhInstance = ProcessNameHelper
        // Secondary processes return here, so neither the version check nor Router.prepare runs in
        // them.
        if(cpnhInstance.isOtherProcess(getEffectiveApplication(), cpnhInstance.getCurrentProcessName()))return

        // Fallback chain: the field as set, then the string resource, then a decoded default. Each
        // step applies only while the value is still empty.
        if(version.isEmpty()){
            version = getEffectiveApplication().getString(R.string.fcy)
        }
        if(version.isEmpty()){
            version = StringCodec.decode(byteArrayOf(), 222)
        }
        val versionStepLabel = StringDecoder.decode(byteArrayOf(), 236)
        // Each timed stage stores the start time in ts and then replaces it with end minus start,
        // so the logged value is elapsed milliseconds.
        var ts = System.currentTimeMillis()
        val currentCGVersion = SdkManager.getAppVersionName()
        // A version mismatch wipes a private (mode 0) preferences file. Android's Editor runs
        // clear() before the puts, so the file ends up holding only the two reset entries.
        if (currentCGVersion != version){
            LogFacade.wtfRaw(StringCodec.decode(byteArrayOf(), 189) + currentCGVersion + StringCodec.decode(byteArrayOf(), 107) + version)
            getEffectiveApplication().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 32), 0).edit()
                .putString(StringDecoder.decode(byteArrayOf(), 4), "").putInt(StringDecoder.decode(byteArrayOf(), 88), 0).clear().apply()
        }
        ts = System.currentTimeMillis() - ts
        LogFacade.debugLegacy(StringCodec.decode(byteArrayOf(), 46), "[" + versionStepLabel + StringDecoder.decode(byteArrayOf(), 193) + ts + StringDecoder.decode(byteArrayOf(), 121))
        val routerStepLabel = StringCodec.decode(byteArrayOf(), 176)
        ts = System.currentTimeMillis()
        Router.prepare(getEffectiveApplication())
        ts = System.currentTimeMillis() - ts
        LogFacade.debugLegacy(StringCodec.decode(byteArrayOf(), 29), "[" + routerStepLabel + StringDecoder.decode(byteArrayOf(), 10) + ts + StringCodec.decode(byteArrayOf(), 134))
    }

    override fun getEnvironment(): FeatureToggle = FeatureToggle.enabled

    override fun logStep(logName: String, b: Boolean) {
        // On API 28 and above, a process other than the main package gets its own WebView data
        // directory suffix, because processes cannot share one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (SdkManager.getPackageName() != logName)
                WebView.setDataDirectorySuffix(logName)
        }
        // With b true, only the WebView step runs.
        if(b)return
        var ts: Long
        val sdkSetupLabel = StringDecoder.decode(byteArrayOf(), 226)
        ts = System.currentTimeMillis()
        // The session snapshot selects the SDK entry point: initializeSdk for a repeated session,
        // otherwise prepareSdk. Both get getInfo() and the resolved version.
        if(SessionTracker.instance.readSnapshot().isRepeated()){
            SdkManager.initializeSdk(getEffectiveApplication(), getInfo(), version)
        }else{
            SdkManager.prepareSdk(getEffectiveApplication(), getInfo(), version)
        }
        ts = System.currentTimeMillis() - ts
        LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 203), "[" + sdkSetupLabel + StringCodec.decode(byteArrayOf(), 50) + ts + StringCodec.decode(byteArrayOf(), 0))
        val mmkvRootDir = MMKV.oOOOOoo()
        // MMKV is initialized only when its root directory is null or empty, so an earlier
        // initialization is left untouched.
        if (mmkvRootDir == null || mmkvRootDir.isEmpty()) {
            MMKV.initialize(getEffectiveApplication())
            LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 244))
        } else {
            LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 57))
        }
        HttpClientProvider.init(getEffectiveApplication())
        // Debug logging follows CacheFlagStore's active state at the moment this runs.
        HttpClientProvider.debugLogging = CacheFlagStore.isActive()
        if(b)return
        // Stored values below 1000 count as unset. The current time is written once and kept on
        // later launches.
        if (AdError2.timestampStore().getLong() < 1000L) {
            AdError2.timestampStore().putLong(System.currentTimeMillis())
        }
        NavigationHub.navigate(StringCodec.decode(byteArrayOf(), 115))
        val sdkInitLabel = StringDecoder.decode(byteArrayOf(), 194)
        ts = System.currentTimeMillis()
        SdkManager.runPendingInit()
        ts = System.currentTimeMillis() - ts
        LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 229), "[" + sdkInitLabel + StringDecoder.decode(byteArrayOf(), 55) + ts + StringCodec.decode(byteArrayOf(), 165))
        ActivityLifecycleTracker.getInstance().registerCallbacks(getEffectiveApplication())
        // The one-time report runs in the launched scope, so it does not extend the measured
        // startup.
        launchInScope {
            // One-time report, remembered in preferences
            if (!PrefUtils.getBoolean(StringCodec.decode(byteArrayOf(), 19), false)) {
                ReporterProxy.getInstance().send(StringDecoder.decode(byteArrayOf(), 96))
                PrefUtils.putBoolean(StringCodec.decode(byteArrayOf(), 239), true)
            }
        }
    }

    override fun runStartupTasks() {
        val cpnhInstance = ProcessNameHelper
        // In the main process, a SettingsProvider returned by NavigationHub takes this object as a
        // callback and the plain application reference is dropped. Otherwise application becomes
        // the override for later stages.
        if(!cpnhInstance.isOtherProcess(getEffectiveApplication(), cpnhInstance.getCurrentProcessName())) {
            val instance = NavigationHub.navigate(StringCodec.decode(byteArrayOf(), 95)) as SettingsProvider?
            if(instance == null){
                overrideApplication = application
            }else {
                instance.registerCallback(this)
                application = null
            }
        }else{
            overrideApplication = application
        }
        // WorkManager.initialize throws if WorkManager was already set up. Any exception here is
        // swallowed, so startup continues either way.
        try {
            val config = Configuration.Builder().setTaskExecutor(WorkTaskExecutor()).build()
            WorkManager.initialize(getEffectiveApplication(), config)
        }catch (_:Exception){

        }
        val label = StringDecoder.decode(byteArrayOf(), 124)
        var ts = System.currentTimeMillis()
        // The base sequence runs only after the application choice and WorkManager setup above,
        // and its total duration is logged.
        super.runStartupTasks()
        ts = System.currentTimeMillis() - ts
        LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 165), "[" + label + StringCodec.decode(byteArrayOf(), 173) + ts + StringDecoder.decode(byteArrayOf(), 171))
    }

    override fun initialize(context: Context?) {
        val label = StringDecoder.decode(byteArrayOf(), 17)
        var ts = System.currentTimeMillis()
        // Only the base initialization is timed and logged here.
        super.initialize(context)
        ts = System.currentTimeMillis() - ts
        LogFacade.debugLegacy(StringCodec.decode(byteArrayOf(), 47), "[" + label + StringDecoder.decode(byteArrayOf(), 159) + ts + StringDecoder.decode(byteArrayOf(), 167))
    }

    override fun getCallback(): ActivityInterceptor {
        // A new DefaultInterceptor is created on each call.
        return ActivityInterceptor.DefaultInterceptor()
    }
    override fun onDelayedInit(){
        super.onDelayedInit()
        enabled = getLaunchConfig().getEnabled()
        val cacheFlagStore = CacheFlagStore
        // The lambda reads application each time it is invoked, not now. In the main process
        // runStartupTasks may already have set that field to null.
        cacheFlagStore.setContextProvider { application }
        cacheFlagStore.setExternalFlagC(enabled)
        // This reads isActive after the external flag above was set, so the holder sees the
        // updated state.
        AdaptStateHolder.getInstance().setEnabled(cacheFlagStore.isActive())
        LogManager.getInstance().prefix = tag
        LogFacade.init(StringCodec.decode(byteArrayOf(), 32))
        // Every reported error logs its message, with a decoded fallback when the message is null,
        // and then the exception.
        ErrorHub.setErrorCallback(object: ErrorCallback {
            override fun e(msg: String?, e: Exception?) {
                LogFacade.fatalRaw(msg ?: StringCodec.decode(byteArrayOf(), 223))
                LogFacade.error(e, StringDecoder.decode(byteArrayOf(), 70))
            }
        })
    }
    override fun onPostInit(){
        val launchConfig = getLaunchConfig()
        // ProviderConfig takes its values from the same LaunchConfig that onDelayedInit reads.
        ProviderConfig.getInstance().loadFrom(launchConfig)
    }
    public override fun getProcessName(): kotlin.String {
        // Returns SdkManager's channel value.
        return SdkManager.getChannel()
    }
    /**
     * Subclasses supply it. It is read in onDelayedInit and onPostInit.
     */
    public abstract fun getLaunchConfig(): LaunchConfig
    /**
     * Passed to the SDK entry points in logStep.
     */
    public abstract fun getInfo(): AppInfoService
}
