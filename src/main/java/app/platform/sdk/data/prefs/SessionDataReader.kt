package app.platform.sdk.data.prefs

import android.content.Context
import app.keyboard.AppContext

/** Reads a value that the ad SDK stored for its session in a preferences file of the app. */
object SessionDataReader {
    fun read(name: String, key: String, defaultValue: String): String =
        AppContext.application.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue
}
