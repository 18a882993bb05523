/*
 * Builds an intent whose data URI ends with this app's package name, and reports through
 * Settings.System.canWrite whether the app may modify system settings, which BrightnessManager's
 * writes require.
 */
package app.brightness

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.strings.StringCipher
import com.chi.lp.StringDecoder

object WriteSettingsPermission {

    fun createWriteSettingsIntent(context: Context): Intent {
        return Intent(
            StringDecoder.decode(byteArrayOf(), 182),
            Uri.parse(StringCipher.decode(byteArrayOf(), 115) + context.packageName)
        )
    }

    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }
}
