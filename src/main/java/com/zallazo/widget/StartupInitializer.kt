/*
 * Registers isEligible as the media registry's filter when the app comes to the foreground in the
 * foreground process. Every other lifecycle callback does nothing. The filter admits a descriptor
 * only while the SDK is enabled and the descriptor's provider differs from one fixed name, and it
 * logs each verdict together with the provider.
 */
package com.zallazo.widget

import android.app.Application
import android.content.Context
import com.chi.lp.StringDecoder
import app.core.init.ModuleInitializer
import app.cache.session.lifecycle.MediaDescriptor
import core.feature.startup.media.source.registry.MediaRegistry
import app.log.LogFacade
import ads.sdk.core.SdkManager
import app.binding.ui.NavigationHub
import app.media.settings.SettingsProvider
import core.text.codec.cipher.impl.TextDecoder

/**
 * Startup module that registers an eligibility filter with the media registry.
 */
class StartupInitializer : ModuleInitializer {

    override fun getPriority(): Int = 0

    private fun isEligible(descriptor: MediaDescriptor): Boolean {
        val isSdkEnabled = SdkManager.isEnabled()
        // SdkManager.isEnabled() is checked on every call, so the verdict follows the SDK's
        // current state rather than its state when the filter was registered.
        val eligible = isSdkEnabled && descriptor.provider != TextDecoder.decode(byteArrayOf(), 150)
        LogFacade.traceRaw(TextDecoder.decode(byteArrayOf(), 10) + eligible + StringDecoder.decode(byteArrayOf(), 153) + descriptor.provider)
        return eligible
    }

    /**
     * Resolved on first access by looking up a service by name. The cast throws if that service is
     * not a SettingsProvider.
     */
    private val lazyInstance: SettingsProvider by lazy {
        NavigationHub.getService(StringDecoder.decode(byteArrayOf(), 175)) as SettingsProvider
    }

    fun onLowMemory(context: Application) { /* no-op */ }

    override fun onAppForeground(context: Application, inForegroundProcess: Boolean) {
        if (!inForegroundProcess) return
        MediaRegistry.getInstance().setFilter(::isEligible)
    }

    override fun onAppCreate(context: Application) {}

    override fun onAppStart(context: Application) {}

    override fun onTrimMemory(context: Application, processProcessName: Int) {
        /* no-op */
    }

    fun onTerminate(context: Application) {
        /* no-op */
    }

    override fun initWithContext(context: Application, baseContext: Context, inForegroundProcess: Boolean) {
        /* no-op */
    }
}
