/*
 * Starts the app by routing the incoming intent, reporting events through AdCore for some intents,
 * and showing a LoadingFragment over the whole content area. onCreate logs a warning, routes the
 * intent, checks its action, categories and one string extra against decoded values, then sets a
 * transparent status bar and places the fragment. onNewIntent stores the new intent and routes it
 * the same way. Views can be looked up through a cache kept until clearViewCache is called.
 */
package com.dalleza.v

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.sdk.core.AdCore
import app.common.function.ApiRequest
import app.keyboard.FragmentHelper
import app.binding.mapper3.LoadingFragment
import app.activitytracker.AppActivityManager
import app.support.report.WindowBarUtils
import app.launch.intent.routing.IntentRouter
import app.log.LogFacade
import app.util.text.codec.bytes.TextDecoder
import com.chi.lp.StringDecoder
import com.qq.e.base.IStart

class LauncherActivity : AppCompatActivity(), ApiRequest, IStart {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawable(null as Drawable?)
        super.onCreate(savedInstanceState)
        // The warning's second part is a decoded prefix joined to the class name from this
        // package's own ApplicationInfo.
        LogFacade.warnLegacy(
            TextDecoder.decode(
                data = byteArrayOf(),
                magic = 190
            ),
            StringDecoder.decode(
                data = byteArrayOf(),
                magic = 39
            ) + AppActivityManager.application.packageManager.getApplicationInfo(
                packageName, 0
            ).className
        )
        // Routing runs before the report checks and the fragment setup, on the launch intent.
        processIntent()

        // One event is sent only when the action matches and the categories include the decoded
        // value; if either check fails, nothing is reported.
        if (intent.action == StringDecoder.decode(data = byteArrayOf(), magic = 96) && intent.categories.contains(TextDecoder.decode(data = byteArrayOf(), magic = 156))) {
            val appToken = StringDecoder.decode(
                data = byteArrayOf(),
                magic = 196
            )
            AdCore.report(
                eventToken = appToken,
                customData = mapOf(
                    TextDecoder.decode(
                        data = byteArrayOf(),
                        magic = 246
                    ) to StringDecoder.decode(
                        data = byteArrayOf(),
                        magic = 7
                    )
                )
            )
        }
        // When this string extra matches, two separate events are sent in order, each with its own
        // one-entry map.
        if (intent.getStringExtra(StringDecoder.decode(data = byteArrayOf(), magic = 199)) == StringDecoder.decode(data = byteArrayOf(), magic = 233)) {
            val noticeTitle = StringDecoder.decode(
                data = byteArrayOf(),
                magic = 66
            )
            AdCore.report(
                eventToken = noticeTitle,
                customData = mapOf(
                    TextDecoder.decode(byteArrayOf(), 66) to TextDecoder.decode(byteArrayOf(), 214)
                )
            )
            AdCore.report(
                eventToken = StringDecoder.decode(byteArrayOf(), 247),
                customData = mapOf(
                    StringDecoder.decode(
                        data = byteArrayOf(),
                        magic = 254
                    ) to StringDecoder.decode(
                        data = byteArrayOf(),
                        magic = 174
                    )
                )
            )
        }
        val win = window
        WindowBarUtils.setTransparentStatusBar(win)
        // The fragment fills android.R.id.content, the activity's root content view, so no layout
        // file is set for this activity.
        FragmentHelper.replaceFragment(
            fragmentManager = supportFragmentManager,
            fragment = createFragment(),
            containerViewId = android.R.id.content,
            tag = TextDecoder.decode(data = byteArrayOf(), magic = 36)
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // processIntent reads the activity's intent property, so it must be replaced first or the
        // old launch intent would be routed again.
        setIntent(intent)
        processIntent()
    }

    private fun processIntent() {
        // A null intent is skipped, so routing never receives null.
        intent?.let { safeIntent ->
            IntentRouter.route(this, safeIntent)
        }
    }

    private fun createFragment(): Fragment {
        return LoadingFragment()
    }

    private val cache = mutableMapOf<Int, View>()

    fun clearViewCache() = cache.clear()
    fun findCachedView(id: Int): View? {
        // A lookup that finds no view stores nothing, so later calls search again.
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }
}
