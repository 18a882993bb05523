/*
 * Reads and writes a float system setting through Settings.System and maps brightness levels 0 to
 * 4 onto multipliers from scales. setBrightnessLevel looks up the multiplier and passes it to
 * setSystemBrightness. Every failure is logged and swallowed, so callers never see an exception,
 * and a failed read returns 1.0f. restartApp relaunches the app through its own launch intent.
 */
package app.brightness

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.core.AppLogger
import app.strings.StringCipher
import com.chi.lp.StringDecoder

object BrightnessManager {
    var mode: Int = 1

    /**
     * Multipliers keyed by level, so setBrightnessLevel with level 3 writes 1.25f.
     */
    val scales = hashMapOf<Int, Float>().apply {
        put(0, 0.9f)
        put(1, 1.0f)
        put(2, 1.15f)
        put(3, 1.25f)
        put(4, 1.45f)
    }

    /**
     * 重启当前应用
     * 通过启动 Launcher Intent 并清除任务栈实现
     */
    fun restartApp(context: Context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then nothing is started.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.apply {
            // CLEAR_TASK only takes effect together with NEW_TASK, so the old task is cleared and
            // the launcher activity becomes the root of a new task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent?.let { context.startActivity(it) }
    }

    fun getSystemBrightness(context: Context): Float {
        return try {
            // A missing or unparsable setting makes getFloat throw SettingNotFoundException, which
            // ends in the fallback below.
            Settings.System.getFloat(context.contentResolver, StringDecoder.decode(byteArrayOf(), 197))
        } catch (e: Exception) {
            AppLogger.logInfo(StringCipher.decode(byteArrayOf(), 177) + e)
            1.0f
        }
    }

    /**
     * 设置亮度档位（0~4），未知档位按 1.0 处理
     */
    fun setBrightnessLevel(context: Context, level: Int) {
        try {
            val targetBrightness = scales[level] ?: 1.0f
            setSystemBrightness(context, targetBrightness)
        } catch (e: Exception) {
            AppLogger.logInfo(StringDecoder.decode(byteArrayOf(), 254) + e)
        }
    }

    fun setSystemBrightness(context: Context, value: Float) {
        try {
            // Without the write-settings grant, putFloat throws SecurityException, which is only
            // logged here.
            Settings.System.putFloat(
                context.contentResolver, StringDecoder.decode(byteArrayOf(), 171), value
            )
        } catch (e: Exception) {
            AppLogger.logInfo(StringCipher.decode(byteArrayOf(), 198) + e)
        }
    }
}
