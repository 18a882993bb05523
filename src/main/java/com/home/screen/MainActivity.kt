/*
 * Hosts the main screen. setupUi clears the window background, applies immersive flags, attaches
 * the fragment from FragmentFactory, and then schedules startup tasks. That scheduling checks
 * whether either of two names is registered on MessageFacade and reads a countdown in seconds
 * through AppBootstrap. If a name is registered, a CountdownTimer later calls logDelayedLaunch;
 * otherwise two subscriptions are removed. Back presses implement a two-second double-press exit.
 */
package com.home.screen

import android.view.KeyEvent
import com.sdk.AdSdk
import com.text.codec.StringDecoder
import app.events.handler.EventLogger
import app.messaging.bridge.MessageFacade
import app.startup.AppBootstrap
import app.tabs.page.FragmentFactory
import app.tracking.timer.CountdownTimer
import app.activitytracker.AppActivityManager
import app.display.ToastUtils
import app.keyboard.StatusBarHelper
import app.base.BaseActivity
import core.framework.module.common.support.ActivityContract
import app.ads.manager.AdSdkManager
import core.shared.base.common.common.TextDecoder
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), ActivityContract {

    /**
     * This starts at 0, so the first back press always shows the toast because currentTime minus 0
     * is far above 2000.
     */
    private var lastBackPressTime: Long = 0

    private fun scheduleStartupTasks() {
        val sdkManager = AdSdkManager.getManager()
        if (sdkManager.isDebugBuild()) {
            AdSdk.trackStartup(TextDecoder.decode(byteArrayOf(), 157))
        }

        val facade = MessageFacade
        val weStartTogether = if (facade.getInstance().isRegistered(StringDecoder.decode(byteArrayOf(), 203)) || facade.getInstance().isRegistered(StringDecoder.decode(byteArrayOf(), 208))) 1 else 0
        val handler = AppBootstrap.getInstance()
        // Text that isn't numeric becomes -1 through toIntOrNull, for example "5" gives 5 seconds
        // and "abc" gives -1. A literal -1 has the same effect.
        val countdown =
            handler.decodeText(TextDecoder.decode(byteArrayOf(), 160)).toIntOrNull() ?: -1

        // Returning here skips both branches below, including the unsubscribe calls.
        if (countdown == -1) return

        if (weStartTogether == 1) {
            CountdownTimer(this).start(
                countdown.toLong(),
                TimeUnit.SECONDS
            ) { logDelayedLaunch() }
        } else {
            // Each unsubscribe call is given its own new EventLogger.
            facade.getInstance().unsubscribe(this, StringDecoder.decode(byteArrayOf(), 221), EventLogger())
            facade.getInstance().unsubscribe(this, TextDecoder.decode(byteArrayOf(), 64), EventLogger())
        }
    }

    /**
     * This runs only when the countdown started above completes.
     */
    private fun logDelayedLaunch() {
        MessageFacade.getInstance().initialize(
            this,
            StringDecoder.decode(byteArrayOf(), 12),
            TextDecoder.decode(byteArrayOf(), 9)
        )
    }

    override fun setupUi() {
        window.setBackgroundDrawable(null)
        StatusBarHelper.setImmersiveFlags(window)
        val fragment = FragmentFactory.instance.resolveFragment()
        AppActivityManager.addFragment(this, fragment)
        // The fragment is attached before the startup tasks are scheduled.
        scheduleStartupTasks()
    }

    override fun onDestroy() {
        super.onDestroy()
        val sdkManager = AdSdkManager.getManager()
        if (sdkManager.isDebugBuild()) {
            AdSdk.trackDestroy(StringDecoder.decode(byteArrayOf(), 52))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With presses at 1000 and 2500 ms the gap is 1500 < 2000, so the activity finishes.
            // At 1000 and 3500 the gap is 2500, so the toast shows again and the timestamp resets.
            if (currentTime - lastBackPressTime < 2000L) { finish() }
            else {
                ToastUtils.INSTANCE.showShortToast(StringDecoder.decode(byteArrayOf(), 246))
                lastBackPressTime = System.currentTimeMillis()
            }
            // The back key is consumed in both branches, while other keys fall through to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
