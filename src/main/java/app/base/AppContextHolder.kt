package app.base

import android.content.Context

/** The application's context for code that runs outside a component (the wallpaper-change receiver and its check). */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = AppHolder.getApplication()
}
