/*
 * Coordinates Android SDK start-up and exposes device, channel and activity state to the rest of
 * the app. prepareSdk stores the AppInfoService, registers the activity tracker and parks a
 * Runnable that runPendingInit later runs; initializeSdk, which init also calls, does the one-time
 * setup under a lock guarded by the volatile initialized flag. Most getters delegate to whichever
 * AppInfoService was set last, so they depend on prepareSdk or initializeSdk having run first.
 * ActivityTracker counts lifecycle callbacks across all activities and feeds the counts back
 * through the AdManager interface.
 */
package ads.sdk.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import app.base.AppHolder
import app.data.dao.KeyValueStore
import app.data.dao.PrefsStore
import ads.base.log.core.LogUtil
import ads.base.log.core.Logger
import ads.base.log.crash.CrashReporter
import app.ui.dialog.FragmentMarker
import ads.codec.StringCipher
import ads.platform.config.store.ConfigRepository
import app.ads.core.types.AdMetadata
import app.cache.session.lifecycle.EntryTable
import app.lifecycle3.AppLifecycleManager
import app.core.timing.TaskWorker
import app.core.appinfo.AppInfoService
import app.core.appinfo.SessionHolder
import app.analytics.report.AnalyticsReporter
import app.config.RemoteConfigReader
import app.device.identity.DefaultIdentityProvider
import ads.sdk.core.dispatch.AppDispatchersInit
import ads.sdk.core.launch.AdCounter
import ads.sdk.core.launch.LaunchTracker
import ads.sdk.core.listener.VisibilityListener
import ads.sdk.core.reflect.Reflector
import app.refresh.scheduler.RefreshManager
import app.vpn.status.StatusMonitor
import ads.sdk.core.work.WorkSetup
import ads.sdk.core.work.jobs.ConfigSyncWorker
import ads.sdk.core.work.jobs.LogTaskClient
import app.device.info3.AppSettings
import app.session.manager.SessionManager
import ads.sdk.secure.ActivityPolicy
import app.binding.ui.NavigationHub
import ads.sdk.service.monitor.MonitorService
import ads.sdk.service.primary.PrimaryService
import ads.sdk.service.secondary.SecondaryService
import com.chi.lp.StringDecoder
import com.qq.e.base.IInApp
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SdkManager {
    /**
     * Set by prepareSdk and cleared at the start of initializeSdk, so a second runPendingInit
     * finds null and only logs a warning.
     */
    private var pendingInit: Runnable? = null
    /**
     * Optional hook run inside initializeSdk, or at once by setInitializer when initialization has
     * already happened.
     */
    private var initializer: Initializer? = null

    /**
     * Volatile so that isEnabled and isInitialized, which read without the lock, see the write
     * made inside initializeSdk's synchronized block; it is only ever set to true.
     */
    @Volatile
    private var initialized: Boolean = false
    /**
     * Replaced by prepareSdk and initializeSdk; every delegating getter reads whichever provider
     * is current at call time.
     */
    private var deviceInfo: AppInfoService = DefaultIdentityProvider()
    private val refreshManager by lazy { RefreshManager }
    /**
     * Lazy single instance: registerLifecycle removes and re-adds this same object, and its init
     * block starts a foreground observer on first access.
     */
    private val activityLifecycleCallbacks by lazy { ActivityTracker() }
    private var listeners = RecentsVisibilityController()
    /**
     * Starts false; initializeSdk posts true with postValue, so observers receive it later on the
     * main thread rather than during the call.
     */
    private val initFinished: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Both lazies read the provider current on first access and never refresh after a later
     * provider swap.
     */
    private val appNameLazy by lazy { deviceInfo.getAppName() }
    private val appVersionLazy by lazy { deviceInfo.getAppVersion() }
    /**
     * -1 means not yet computed; computeChannelSuffixFlag caches 1 or 0 here without locking.
     */
    private var channelSuffixFlag = -1

    @JvmField
    val LABEL: String = StringCipher.decode(byteArrayOf(), 81)

    /** Whether the SDK has been initialized. */
    fun isEnabled(): Boolean = initialized

    /**
     * Key under which saveChannel stores the channel and getPrefs reads it back.
     */
    private fun buildAppKey(): String {
        return KeyValueStore.buildKey(
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 127),
            StringCipher.decode(byteArrayOf(), 150),
        )
    }

    // 1 when the channel ends with the configured suffix, 0 otherwise; computed once
    private fun computeChannelSuffixFlag(): Int {
        // Computed once, so a later channel change in deviceInfo does not update the cached flag.
        if (channelSuffixFlag == -1) {
            channelSuffixFlag =
                if (getChannel().endsWith(StringCipher.decode(byteArrayOf(), 216), true)) 1 else 0
        }
        return channelSuffixFlag
    }

    /**
     * SDK 初始化前调用
     */
    @JvmStatic
    fun prepareSdk(
        appContext: Context,
        deviceInfo: AppInfoService,
        channel: String,
    ) {
        // Throws ClassCastException if the application context is not an Application.
        val application = appContext.applicationContext as Application
        getLogger().info(StringDecoder.decode(byteArrayOf(), 247))
        // Shares the object lock with initializeSdk so preparation and initialization cannot
        // interleave.
        synchronized(this@SdkManager) {
            this@SdkManager.deviceInfo = deviceInfo
            SessionHolder.setIfAbsent(this@SdkManager.deviceInfo)
            registerLifecycle(application)
            // Captures the arguments only; nothing is initialized until runPendingInit runs this
            // Runnable.
            pendingInit = Runnable { initializeSdk(application, deviceInfo, channel) }
        }
    }

    private fun triggerServices() {
        val locator = NavigationHub
        // Each service is looked up by name and started only when the lookup returns non-null; a
        // non-null object of another type would make the cast throw.
        val primary = locator.getService(StringCipher.decode(byteArrayOf(), 67)) as PrimaryService?
        primary?.start()
        val secondary = locator.getService(StringDecoder.decode(byteArrayOf(), 214)) as SecondaryService?
        secondary?.start()
        val monitor = locator.getService(StringCipher.decode(byteArrayOf(), 235)) as MonitorService?
        monitor?.startMonitoring()
    }

    private fun requireConnectedNetwork(builder: Constraints.Builder) {
        builder.setRequiredNetworkType(NetworkType.CONNECTED)
    }

    /**
     * Key for the first-initialization time, shared by saveChannel, getPlaceholderSingle and
     * getLocalConfig.
     */
    private fun buildSdkKey(): String {
        return KeyValueStore.buildKey(
            StringCipher.decode(byteArrayOf(), 207),
            StringCipher.decode(byteArrayOf(), 186),
            StringCipher.decode(byteArrayOf(), 252),
        )
    }

    // Stores the current time under the key unless a time is already recorded
    private fun checkAndReport(
        key: String,
        storedTime: Long,
    ): CompletableSource {
        val completable: Completable
        // saveChannel reads with default -1, so on a fresh store -1 fails this test and the
        // current time is recorded; any stored value of 1000 or less is also treated as absent and
        // overwritten.
        if (storedTime > 1000L) {
            getLogger().debug(
                StringCipher.decode(byteArrayOf(), 254) + key +
                    StringDecoder.decode(byteArrayOf(), 49) + storedTime,
            )
            completable = Completable.complete()
        } else {
            val currentTime = System.currentTimeMillis()
            getLogger().info(
                StringDecoder.decode(byteArrayOf(), 115) + key +
                    StringDecoder.decode(byteArrayOf(), 24) + currentTime,
            )
            AnalyticsReporter.trackLaunch()
            // Written twice: synchronously to PrefsStore, which getLocalConfig reads, and
            // asynchronously to the rx store, which getPlaceholderSingle and the next saveChannel
            // read.
            PrefsStore.putLong(key, currentTime)
            completable = KeyValueStore.rxStore()
                .putLongAsync(key, currentTime)
                .flatMapCompletable { Completable.complete() }
        }
        return completable
    }

    private fun initCoreModules() {
        WorkSetup.setup()
        // refreshAccount(false) runs in a GlobalScope coroutine that is not awaited, so
        // initialization continues alongside it.
        GlobalScope.launch { SessionManager.getInstance().refreshAccount(false) }
        // ConfigSyncWorker gets 60,000 ms; LogTaskClient gets 30,000 ms and also the
        // connected-network constraint applied through the builder lambda.
        TaskWorker.schedule(ConfigSyncWorker::class.java, TimeUnit.SECONDS.toMillis(60L))
        TaskWorker.scheduleWithConstraints(
            LogTaskClient::class.java,
            TimeUnit.SECONDS.toMillis(30L),
        ) { builder -> requireConnectedNetwork(builder) }
        AnalyticsReporter.sendEventWithoutParams()
    }

    /**
     * SDK 初始化
     */
    @JvmStatic
    fun initializeSdk(
        appContext: Context,
        deviceInfo: AppInfoService,
        channel: String,
    ) {
        val application = appContext.applicationContext as Application
        // Cleared outside the lock, so any later runPendingInit finds nothing to run.
        pendingInit = null
        synchronized(this@SdkManager) {
            // The body runs once per process; later calls, including init with a different
            // provider, change nothing beyond clearing pendingInit.
            if (!initialized) {
                // Set before the remaining steps so a nested call on the same thread, which
                // re-enters this reentrant lock, skips the body.
                initialized = true
                this@SdkManager.deviceInfo = deviceInfo
                val analyticsReporter = AnalyticsReporter
                analyticsReporter.sendSimpleEvent()
                // The provider is initialized before attachDispatchers, SessionHolder and
                // getBuildPackage read from it.
                this@SdkManager.deviceInfo.init(application)
                SessionHolder.setIfAbsent(this@SdkManager.deviceInfo)
                attachDispatchers()
                analyticsReporter.sendEventStart()
                CrashReporter.install(appContext)
                getLogger().info(StringCipher.decode(byteArrayOf(), 105) + getBuildPackage())
                val currentInitializer = initializer
                // If no initializer is set yet, setInitializer runs it when one arrives.
                currentInitializer?.init()
                StatusMonitor.start()
                initCoreModules()
                // Repeated here so init() without prepareSdk still tracks activities;
                // registerLifecycle removes first, so callbacks are not doubled.
                registerLifecycle(application)
                saveChannel(appContext, channel)
                // postValue, since initializeSdk may be called off the main thread.
                initFinished.postValue(true)
                AppDispatchersInit.start()
                LaunchTracker.onInit()
                triggerServices()
                SessionTracker.instance.recordLaunch()
            }
        }
    }

    @JvmStatic
    fun runPendingInit() {
        // Read once into a local so the null check and the run use the same value.
        val runnable = pendingInit
        if (runnable == null) {
            getLogger().warn(StringCipher.decode(byteArrayOf(), 148))
            return
        }
        getLogger().info(StringCipher.decode(byteArrayOf(), 229))
        runnable.run()
    }

    private fun attachDispatchers() {
        AppDispatchersInit.attach(deviceInfo)
    }

    // Records the first init time and stores the channel if it changed
    private fun saveChannel(
        appContext: Context,
        channel: String,
    ) {
        val key = buildSdkKey()
        // Reads the stored first-init time with default -1 and passes it to checkAndReport; the
        // subscription is fire-and-forget.
        val completable =
            KeyValueStore.rxStore().getLongAsync(key, -1L).flatMapCompletable { storedTime ->
                checkAndReport(key, storedTime)
            }
        completable.subscribeBy(onComplete = {})
        val appKey = buildAppKey()
        val preferences = PrefsStore
        // The channel is written only when it differs from the stored one; init passes an empty
        // channel, which replaces any stored value.
        if (preferences.getString(appKey) != channel) {
            preferences.putString(appKey, channel)
        }
    }

    @JvmStatic
    fun init(
        appContext: Context,
        deviceInfo: AppInfoService,
    ) {
        // Skips prepareSdk and supplies an empty channel.
        initializeSdk(appContext, deviceInfo, "")
    }

    /**
     * Exposes the shared tracker through the AdManager interface; the first call creates it.
     */
    fun getActivityTracker(): AdManager = activityLifecycleCallbacks

    /**
     * 获取设备
     */
    fun getDeviceInfo(): AppInfoService = deviceInfo

    fun getChannel(): String = deviceInfo.getChannel()

    /**
     * 获取SDK是否初始化完成
     */
    fun getInitFinishedLiveData(): MutableLiveData<Boolean> = initFinished

    /** Whether this run is the app's first: its first-run time was recorded after this process started. */
    fun isFirstLaunch(): Boolean = app.lifecycle.AdError2.timestampStore().getLong() >=
        System.currentTimeMillis() - (android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime())

    /**
     * Calls a method on PackageManager through Reflector with the package name; a non-String
     * result yields one fallback string and any exception another.
     */
    fun getBuildPackage(): String =
        try {
            val value: Any? = Reflector.on(AppHolder.getApplication().packageManager)
                .call(StringDecoder.decode(byteArrayOf(), 47), arrayOf<Any?>(getPackageName()))
                .get()
            value as? String ?: StringDecoder.decode(byteArrayOf(), 21)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 32)
        }

    fun getVersionCode(): Int = deviceInfo.getVersionCode()

    fun getSdkVersionCode(): Int = deviceInfo.getSdkVersionCode()

    /**
     * Fetched from LogUtil by tag on every call rather than cached.
     */
    fun getLogger(): Logger {
        return LogUtil.getLogger(StringDecoder.decode(byteArrayOf(), 134))
    }

    /**
     * A null state value, as before StatusMonitor posts one, counts as inactive.
     */
    fun isMonitorActive(): Boolean {
        val prefix = StringDecoder.decode(byteArrayOf(), 45)
        val monitor = StatusMonitor
        LogUtil.debug(prefix + monitor.getStateLiveData().value.toString())
        val active = monitor.getStateLiveData().value == true
        LogUtil.debug(StringCipher.decode(byteArrayOf(), 72) + active)
        return active
    }

    /**
     * SDK是否初始化完成
     */
    val isInitialized: Boolean get() = initialized

    fun getSdkVersion(): String = deviceInfo.getSdkVersion()

    fun getUserAgent(): String = deviceInfo.getUserAgent()

    /**
     * Removing before adding leaves a single registration however often this is called.
     */
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    fun getDeviceId(): String = deviceInfo.getDeviceId()

    /**
     * True only when the cached flag is 1, i.e. the channel ends with the suffix, ignoring case.
     */
    fun isChannelSuffixMatched(): Boolean {
        return computeChannelSuffixFlag() == 1
    }

    fun getDeviceModel(): String = deviceInfo.getDeviceModel()

    fun getAppVersionName(): String = appVersionLazy

    fun getAppIdFromInfo(key: String): String = deviceInfo.resolveUrl(key)

    fun getOaid(): String = deviceInfo.getOaid()

    fun getAdMetadata(): AdMetadata = ConfigRepository.getInstance().getAdMetadata()

    fun getSdkConfig(): String = deviceInfo.getBuildType()

    fun getPackageName(): String = deviceInfo.getPackageName()

    /**
     * Reflectively invokes a method taking a Context on a class found by name and returns its
     * String result; a failure or non-String result leaves the initial "".
     */
    fun getReflectedValue(): String {
        var result = ""
        try {
            val value: Any? = Reflector.onClass(StringCipher.decode(byteArrayOf(), 198))
                .call(
                    StringCipher.decode(byteArrayOf(), 144),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any?>(AppHolder.getApplication()),
                )
                .get()
            val text = value as? String
            if (text != null) {
                result = text
            }
        } catch (e: Exception) {
            LogUtil.debug(StringDecoder.decode(byteArrayOf(), 117) + e.message)
        }
        LogUtil.debug(StringCipher.decode(byteArrayOf(), 229) + result)
        return result
    }

    fun removeVisibilityListener(listener: VisibilityListener) {
        listeners.removeListener(listener)
    }

    fun addVisibilityListener(listener: VisibilityListener) {
        listeners.addListener(listener)
    }

    /**
     * If initialization already finished, the hook runs immediately on the caller's thread;
     * otherwise initializeSdk runs it.
     */
    fun setInitializer(initializer: Initializer) {
        this.initializer = initializer
        if (initialized) initializer.init()
    }

    fun reportEvent(event: String) {
        // Events are forwarded only when the remote flag is true; a missing flag defaults to
        // false.
        if (RemoteConfigReader.getBoolean(StringCipher.decode(byteArrayOf(), 57), false)) {
            EventReporter.onEvent(event)
        }
    }

    fun getPrefs(): String {
        return PrefsStore.getString(buildAppKey())
    }

    fun getEntryTable(): EntryTable = ConfigRepository.getInstance().getEntryTable()

    fun isStatusActive(): Boolean {
        val value = getSdkStatus().value
        // A LiveData with no value yet reads as false.
        return value ?: false
    }

    fun getAppId(): String = deviceInfo.getAppId()

    fun getAppKey(): String = deviceInfo.getAccountId()

    fun getAppName(): String = appNameLazy

    fun setActivityFlag(excluded: Boolean) {
        val current: Activity? = activityLifecycleCallbacks.getActivity()
        // Does nothing when no activity has been resumed or the weak reference has been cleared.
        if (current != null) {
            listeners.updateExcluded(current, excluded)
        }
    }

    fun getSdkStatus(): LiveData<Boolean> = deviceInfo.getNetworkState()

    fun getPlaceholderSingle(): Single<Long> {
        val key = buildSdkKey()
        // Default 0 here, unlike the -1 saveChannel uses, so an unset time reads as 0.
        return KeyValueStore.rxStore().getLongAsync(key, 0L)
    }

    fun getExtraValue(): String = deviceInfo.resolveUrl(StringCipher.decode(byteArrayOf(), 176))

    fun refreshInBackground() {
        // Both coroutines run concurrently on IO; the outer coroutine waits for both, but the
        // caller returns immediately.
        GlobalScope.launch {
            val configJob =
                launch {
                    configRefreshCoroutine()
                }
            val retryJob =
                launch {
                    retryCountCoroutine()
                }
            configJob.join()
            retryJob.join()
        }
    }

    private suspend fun configRefreshCoroutine() =
        withContext(Dispatchers.IO) {
            SessionManager.getInstance().refreshAccount(true)
        }

    private suspend fun retryCountCoroutine() =
        withContext(Dispatchers.IO) {
            // Increments the retry count only when the snapshot reports a repeat; the read and
            // write are separate calls, not one atomic step.
            if (SessionTracker.instance.readSnapshot().isRepeated()) {
                AppSettings.instance.setRetryCount(AppSettings.instance.getRetryCount() + 1)
            }
        }

    fun getLocalConfig(): Long {
        val key = buildSdkKey()
        // Reads the synchronous copy written by checkAndReport; 0 if none was written.
        return PrefsStore.getLong(key, 0L)
    }

    fun getCustomValue(): String = deviceInfo.resolveUrl(StringDecoder.decode(byteArrayOf(), 130))

    /**
     * Its empty body only forces the object to load, which runs the field initializers above.
     */
    fun touch() {}

    /**
     * Counts lifecycle callbacks: startedCount tracks created minus destroyed, resumedCount the
     * FragmentMarker subset, foregroundCount resumed minus paused, stoppedCount started minus
     * stopped.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, AdManager {
        private val startedCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        private val foregroundCount = AtomicInteger()
        private val stoppedCount = AtomicInteger()
        private var tracker: WeakReference<Activity>? = null
        private var timestamp: Long = 0L
        private val liveCount = MutableLiveData<Int>()

        init {
            // Observed forever and never removed, so the tracker stays reachable for the life of
            // the process.
            AppLifecycleManager.getInstance()
                .foreground
                .observeForever { state -> onForegroundChanged(state) }
        }

        private fun onForegroundChanged(status: Boolean) {
            if (status) {
                SdkManager.reportEvent(StringCipher.decode(byteArrayOf(), 141))
            }
        }

        override fun getStartedCount(): Int = startedCount.get()

        override fun getResumedCount(): Int = resumedCount.get()

        override fun getLiveCount(): LiveData<Int> = liveCount

        /**
         * True while at least one activity sits between onStart and onStop.
         */
        override fun isForegroundFlag(): Boolean = stoppedCount.get() > 0

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?,
        ) {
            // When the policy value for this activity is 1, FLAG_SECURE blocks screenshots and
            // display on non-secure screens; it is set in onCreate, before the window is shown.
            if (ActivityPolicy.getInt(activity, StringDecoder.decode(byteArrayOf(), 221)) == 1) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            startedCount.incrementAndGet()
            // FragmentMarker activities are also counted in resumedCount and AdCounter;
            // onActivityDestroyed undoes only the resumedCount part.
            if (activity is FragmentMarker) {
                EventReporter.report(
                    StringCipher.decode(byteArrayOf(), 70),
                    mapOf(StringCipher.decode(byteArrayOf(), 241) to StringCipher.decode(byteArrayOf(), 162)),
                )
                resumedCount.incrementAndGet()
                AdCounter.recordShow()
            }
            SdkManager.deviceInfo.attachActivity(activity)
            LogUtil.info(StringCipher.decode(byteArrayOf(), 144) + startedCount.get())
            // The in-app count only grows; no callback decrements it.
            if (activity is IInApp) {
                val counter = AdCounter
                counter.setInAppCount(counter.getInAppCount() + 1)
            }
            SdkManager.reportEvent(StringCipher.decode(byteArrayOf(), 50))
        }

        override fun onActivityDestroyed(activity: Activity) {
            startedCount.decrementAndGet()
            if (activity is FragmentMarker) {
                resumedCount.decrementAndGet()
            }
            LogUtil.info(StringDecoder.decode(byteArrayOf(), 162) + startedCount.get())
        }

        override fun onActivityPaused(activity: Activity) {
            SdkManager.deviceInfo.onActivityPaused(activity)
            // Time of the most recent pause, returned by getTimestamp.
            timestamp = System.currentTimeMillis()
            val current = foregroundCount.decrementAndGet()
            // setValue needs the main thread, where the framework delivers these callbacks.
            liveCount.setValue(current)
        }

        override fun onActivityResumed(activity: Activity) {
            SdkManager.deviceInfo.onActivityResumed(activity)
            // Held weakly so tracking does not keep a finished activity alive.
            tracker = WeakReference(activity)
            val current = foregroundCount.incrementAndGet()
            liveCount.setValue(current)
        }

        override fun onActivityStarted(activity: Activity) {
            stoppedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            stoppedCount.decrementAndGet()
        }

        override fun getActivity(): Activity? = tracker?.get()

        override fun getForegroundCount(): Int = foregroundCount.get()

        override fun getTimestamp(): Long = timestamp

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle,
        ) {}
    }

    /**
     * Hook run once initialization is complete; see setInitializer for timing.
     */
    interface Initializer {
        fun init()
    }
}
