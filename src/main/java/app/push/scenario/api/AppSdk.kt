package app.push.scenario.api

import android.app.Application
import android.content.Context
import app.push.bridge.PushManager
import app.util.text.ObfuscatedHelper
import com.chi.lp.StringDecoder

/**
 * Scenario SDK facade that proxies calls to the internal bridge manager.
 */
@Suppress("MemberVisibilityCanBePrivate")
object AppSdk : SdkFacade {

    private var logMask = 0xFF
    private val listenerRegistry = ListenerRegistry()

    override fun init(context: Context) {
        val appContext = context as? Application ?: context.applicationContext
        SdkState.setAppContext(appContext)

        if (SdkState.isDebugEnabled) {
            // In debug mode the bridge is only initialised when bit 0 of the mask is set
            if ((logMask and 1) != 0) {
                PushManager.init(appContext)
            }
            SdkLogger.logVerbose(
                StringDecoder.decode(byteArrayOf(), 99),
                ObfuscatedHelper.decode(byteArrayOf(), 200) + logMask
            )
        } else {
            PushManager.init(appContext)
        }
    }

    override fun isInitialized(): Boolean = PushManager.isInitialized()

    override fun start(context: Context) {
        val appContext = context as? Application ?: context.applicationContext
        SdkState.setAppContext(appContext)
        PushManager.start(appContext)
    }

    fun setLogMask(mask: Int) {
        logMask = mask
    }

    fun notifyEvent(eventName: String, eventData: String) {
        SdkLogger.logVerbose(
            StringDecoder.decode(byteArrayOf(), 55),
            StringDecoder.decode(byteArrayOf(), 176) + eventName +
                StringDecoder.decode(byteArrayOf(), 72) + eventData + "]"
        )
        listenerRegistry.notifyListeners(eventName, eventData)
    }

    fun addListener(listener: ScenarioListener): Boolean = listenerRegistry.addListener(listener)

    fun removeListener(listener: ScenarioListener): Boolean = listenerRegistry.removeListener(listener)

    fun setDebugEnabled(enabled: Boolean) {
        SdkState.setDebugEnabled(enabled)
    }

    override fun getDiagnostics(): Any {
        val diagnostics = listOf(PushManager.getDiagnostics())
        if (SdkState.isDebugEnabled) {
            diagnostics.forEach { item ->
                SdkLogger.logVerbose(
                    StringDecoder.decode(byteArrayOf(), 200),
                    ObfuscatedHelper.decode(byteArrayOf(), 118) + item
                )
            }
        }
        return diagnostics
    }
}
