package app.display.brightness

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.viewmodel.BaseViewModel
import app.util.codec.EncodedStrings
import com.chi.lp.StringDecoder

class BrightnessController : BaseViewModel() {

    @JvmField
    val maxBrightness = lazy {
        readSystemMaxBrightness()
    }

    /**
     * Writes 0 into a system setting.
     */
    fun resetSystemSetting(context: Context) {
        Settings.System.putInt(
            context.contentResolver,
            StringDecoder.decode(byteArrayOf(), 4),
            0
        )
    }

    /**
     * Check if WRITE_SETTINGS permission is granted.
     */
    fun canWriteSettings(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                Settings.System.canWrite(context)
            }
            else -> true
        }
    }

    /**
     * Set screen brightness using window attribute.
     */
    fun setScreenBrightness(context: Context, brightness: Int) {
        if (context is Activity) {
            resetSystemSetting(context)
            val lp = context.window.attributes
            lp.screenBrightness = brightness.toFloat() / 1.0f / getMaxBrightness()
            context.window.attributes = lp
        }
    }

    /**
     * Read maximum screen brightness from the system resources.
     */
    fun getMaxBrightness(): Int {
        return maxBrightness.value
    }

    /**
     * Read an integer value from Android system settings.
     */
    fun getSystemSetting(context: Context): Int {
        return readSystemSetting(context)
    }

    /**
     * Reads the maximum brightness supported by the system, falling back to 255.
     */
    fun readSystemMaxBrightness(): Int {
        return try {
            val res = Resources.getSystem()
            val id = res.getIdentifier(
                EncodedStrings.decode(byteArrayOf(), 153),
                EncodedStrings.decode(byteArrayOf(), 123),
                StringDecoder.decode(byteArrayOf(), 43)
            )
            if (id != 0) {
                res.getInteger(id)
            } else {
                255
            }
        } catch (e: Exception) {
            255
        }
    }

    /**
     * Launches an intent carrying this app's package URI through [launcher].
     */
    fun launchPackageIntent(context: Context, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(
            StringDecoder.decode(byteArrayOf(), 166)
        ).apply {
            data = Uri.parse(
                EncodedStrings.decode(byteArrayOf(), 131) +
                        context.getPackageName()
            )
        }

        launcher.launch(intent)
    }

    /**
     * Reads an integer system setting, returning 0 when it cannot be read.
     */
    fun readSystemSetting(context: Context): Int {
        var value = 0
        val contentResolver = context.contentResolver
        try {
            value = Settings.System.getInt(
                contentResolver,
                EncodedStrings.decode(byteArrayOf(), 163)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }
}
