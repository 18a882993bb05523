package ads.sdk.core

import android.content.Context
import app.base.AppHolder

/**
 * The stored flags that keep a page from showing (read before a tab's page is built), and the
 * code each failed check reserves in its slot.
 */
object AppConfig {

    private const val PREFS = "app_config"

    private fun prefs(context: Context = AppHolder.getApplication()) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isShowBlocked(context: Context): Boolean = prefs(context).getBoolean("show_blocked", false)

    @JvmStatic
    fun isActive(): Boolean = prefs().getBoolean("active", false)

    @JvmStatic
    fun isDisabled(): Boolean = prefs().getBoolean("disabled", false)

    @JvmStatic
    fun reserveSlot7(code: Int) = reserve(7, code)

    @JvmStatic
    fun reserveSlot8(code: Int) = reserve(8, code)

    @JvmStatic
    fun reserveSlot9(code: Int) = reserve(9, code)

    private fun reserve(slot: Int, code: Int) = prefs().edit().putInt("slot$slot", code).apply()
}
