package app.debug.panel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** The settings page's rate row: opens this app's page in the app store. */
class RatingPromptTask(private val activity: Activity) : Runnable {
    override fun run() {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
