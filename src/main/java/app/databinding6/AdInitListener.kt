/*
 * Wires startup work when the app moves to the foreground and keeps a stored boolean in step with
 * DialogHelper.dialogShown. onAppForeground registers lifecycle callbacks, gives the tracking
 * dispatcher an interceptor backed by AppConfig, then reads the stored flag asynchronously. While
 * the flag is false, stateConsumer listens on the dispatcher, and a SHOW session event writes true
 * back through updateRemoteState. The other lifecycle hooks do nothing.
 */
package app.databinding6

import ads.sdk.core.AppConfig
import analytics.tracking.AdHelper
import analytics.tracking.TrackingHolder
import android.app.Application
import android.content.Context
import app.ad.lifecycle.AdActivityLifecycle
import app.activity.tracker.ActivityTracker
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.core.init.ModuleInitializer
import app.data.dao.KeyValueStore
import app.data.dao.KvItem
import app.databinding.aggregate.ConsoleLog
import app.support.report.CrashReporter
import app.text.codec.strings.decoder.ObfuscatedHelper
import app.ui.dialog3.DialogHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

class AdInitListener : ModuleInitializer {

    companion object {
        @JvmField
        val TAG = ObfuscatedHelper.decode(byteArrayOf(), 73)
    }

    // Stores the remote state once a matching session event arrives.
    private val stateConsumer = object : Consumer2<TaggedValue<SessionRequest>> {
        override fun accept(value: TaggedValue<SessionRequest>) {
            // Events with any other target are ignored; each later SHOW writes true again.
            if (value.target == AdActionType.SHOW) {
                updateRemoteState(true)
            }
        }
    }

    private fun subscribeStateChanges() {
        TrackingHolder.binding.getDispatcher().subscribe(stateConsumer)
    }

    // True when any of the config flags allows it; a disabled config also reserves a slot.
    private fun shouldInitialize(application: Application, helper: AdHelper): Boolean {
        val isActive = AppConfig.isActive()
        // isShowBlocked is only queried when the config is inactive, because an active config
        // already makes the result true.
        val showBlocked = if (!isActive) AppConfig.isShowBlocked(application) else false
        val isDisabled = AppConfig.isDisabled()
        if (isDisabled) {
            // This side effect runs on every call in which the config is disabled, not just once.
            AppConfig.reserveSlot9(1)
        }
        // Example: inactive, not blocked, disabled gives true; inactive, not blocked, enabled
        // gives false.
        return if (showBlocked || isActive || isDisabled) true else false
    }

    fun fetchBooleanConfig() {
        // A missing key reads as false, which leads to stateConsumer being registered.
        val single: Single<Boolean> = KeyValueStore.rxStore()
            .getBooleanAsync(ObfuscatedHelper.decode(byteArrayOf(), 146), false)
            .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(
            onSuccess = { b ->
                ConsoleLog.wtfRaw(ObfuscatedHelper.decode(byteArrayOf(), 200) + b)
                val dialogHelper = DialogHelper
                dialogHelper.dialogShown = b
                if (!b) {
                    // False means no SHOW has been stored yet, so the consumer starts listening
                    // for one.
                    TrackingHolder.binding.getDispatcher().addListener(stateConsumer)
                }
            }
        )
    }

    fun updateRemoteState(enabled: Boolean) {
        val single: Single<KvItem> = KeyValueStore.rxStore()
            .putBooleanAsync(ObfuscatedHelper.decode(byteArrayOf(), 210), enabled)
            .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(
            onSuccess = {
                ConsoleLog.wtfRaw(ObfuscatedHelper.decode(byteArrayOf(), 125) + enabled)
                DialogHelper.dialogShown = enabled
            }
        )
    }

    override fun onAppCreate(application: Application) { }

    override fun onAppForeground(application: Application, foreground: Boolean) {
        // A move to the background returns at once and sets nothing up.
        if (!foreground) return
        CrashReporter.install()
        application.registerActivityLifecycleCallbacks(LifecycleDispatcher.instance)
        AdActivityLifecycle.getInstance().registerLifecycle(application)
        ActivityTracker.getInstance().observeForeground()

        val binding = TrackingHolder.binding
        binding.getDispatcher().setInterceptor { helper -> shouldInitialize(application, helper) }

        fetchBooleanConfig()

        // The read started above finishes asynchronously, so this check sees whatever dialogShown
        // holds at this moment.
        if (!DialogHelper.dialogShown) {
            binding.getDispatcher().addListener(stateConsumer)
        }
    }

    override fun onAppStart(application: Application) { }

    override fun getPriority(): Int = 0

    override fun onTrimMemory(application: Application, level: Int) { }

    override fun initWithContext(application: Application, context: Context, enabled: Boolean) { }
}
