/*
 * Sets up application startup by passing the context and the application to SdkBootstrap, then
 * returning an AppDelegate that the base startup flow queries for app info, an activity
 * interceptor, a tag and a LaunchConfig. On each logStep call the delegate refreshes
 * StartupState.configValue from the cached remote config. When a step is reported as not complete,
 * it starts activity tracking, builds an event, initialises the SDK, schedules a remote-config
 * fetch and starts device adaptation.
 */
package com.app.launch

import android.app.Application
import android.content.Context
import com.text.codec.StringDecoder
import core.app.module.ui.common.common.EventBuilder
import app.binding.ui.DeepLinkHandler
import app.activitytracker.AppActivityManager
import app.log.LogFacade
import app.base.AppStartup
import app.base.BaseApplication
import core.page.common.common.common.StartupState
import app.notice.xml.RemoteConfig2
import core.shared.base.common.common.TextDecoder
import ads.sdk.core.CacheFlagStore
import app.device.info2.SharedHolder
import app.core.appinfo.AppInfoService
import app.core.navigation.ActivityInterceptor
import app.media.core.DefaultLookupTask
import app.media.core.LaunchConfig
import app.media.core.Size2
import app.lifecycle.StartupApplication
import app.ads.manager.AdReport
import app.ads.manager.SdkBootstrap
import app.core.config.remote.RemoteConfig
import app.device.info2.DeviceInfoProvider
import app.lifecycle3.AdaptStateHolder

class MainApplication : BaseApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs after super.attachBaseContext, so the application's base context is already
        // attached when SdkBootstrap receives both the application and the raw base.
        SdkBootstrap.attachContext(this, base)
    }

    override fun onCreate() {
        // The config listener and SdkBootstrap are set up before super.onCreate, so both are in
        // place before the base class's onCreate runs.
        RemoteConfig.registerConfigListener()
        SdkBootstrap.initApplication(this)
        super.onCreate()
    }

    override fun createAppComponent(): AppStartup {
        val delegate =
            AppDelegate(this)

        return delegate
    }

    /**
     * This is an inner class so that logStep can pass the outer application as
     * this@MainApplication.
     */
    inner class AppDelegate(application: Application) : StartupApplication(application) {
        override fun getInfo(): AppInfoService {
            return SharedHolder.getInstance().delegate
        }

        override fun getCallback(): ActivityInterceptor {
            LogFacade.wtfRaw(StringDecoder.decode(byteArrayOf(), 76))
            return DeepLinkHandler()
        }

        override val tag: String get() {
            return TextDecoder.decode(byteArrayOf(), 35)
        }

        /**
         * The lambda returns unitClass only when it is invoked. Each call builds a fresh
         * LaunchConfig, including the one logStep reads trackingEnabled from.
         */
        override fun getLaunchConfig(): LaunchConfig {
            // the fourth and sixth constructor arguments keep their defaults
            return LaunchConfig(
                false,
                Size2(1, 1),
                { this.unitClass },
                enabled = false,
                lookupTask = DefaultLookupTask(this.getEffectiveApplication())
            )
        }

        override fun logStep(message: String, isComplete: Boolean) {
            // The value is overwritten on every call, complete or not, and this happens before
            // super.logStep runs.
            StartupState.configValue =
                RemoteConfig2.getInstance().getCachedValue(TextDecoder.decode(byteArrayOf(), 78))
            super.logStep(message, isComplete)
            // Only incomplete steps run this block, so every call with isComplete false repeats
            // the whole setup sequence.
            if (!isComplete) {
                AppActivityManager.init(true, this@MainApplication)
                // The built event is not kept, and it carries two timeouts under different keys,
                // 10000 and 40000.
                EventBuilder.create().setSource(CacheFlagStore.isActive()).setDebug(true)
                    .addField(StringDecoder.decode(byteArrayOf(), 35)).addField(TextDecoder.decode(byteArrayOf(), 93))
                    .addField(StringDecoder.decode(byteArrayOf(), 16)).addField(StringDecoder.decode(byteArrayOf(), 137))
                    .setSticky(true)
                    .setTimeout(
                        TextDecoder.decode(byteArrayOf(), 178),
                        10000
                    )
                    .setTimeout(StringDecoder.decode(byteArrayOf(), 42), 40000)
                // AdReport gets the same CacheFlagStore flag used as the event source, plus
                // trackingEnabled from a newly built LaunchConfig.
                SdkBootstrap.initSdk(this@MainApplication, AdReport(CacheFlagStore.isActive(), getLaunchConfig().trackingEnabled))
                RemoteConfig.scheduleConfigFetch()
                AdaptStateHolder.getInstance().startAdapt(DeviceInfoProvider())
            }
        }

        override fun initialize(context: Context?) {
            super.initialize(context)
        }

        /**
         * This getter returns Unit's Java class each time and is read only by the LaunchConfig
         * lambda.
         */
        private val unitClass: Class<*>
            get() = Unit::class.java
    }
}
