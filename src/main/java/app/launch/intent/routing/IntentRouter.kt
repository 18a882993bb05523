package app.launch.intent.routing

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Keeps what the launch intent asks for (its extras, e.g. a widget's or a notification's) so that the
 * screen opened after loading receives it.
 */
object IntentRouter {

    @Volatile
    private var pending: Bundle? = null

    @JvmStatic
    fun route(activity: Activity, intent: Intent) {
        intent.extras?.let { pending = Bundle(it) }
    }

    /** Puts the kept extras into [target] once, and forgets them. */
    @JvmStatic
    fun applyTo(target: Intent): Intent {
        pending?.let { target.putExtras(it) }
        pending = null
        return target
    }
}
