package app.module.main.config

import android.content.pm.ApplicationInfo
import app.base.AppHolder

/** The environment handed to a page SDK at its start: 1 for a debuggable build, 0 for release. */
object AppEnvironment {
    @JvmStatic
    fun getEnvironment(): Int =
        if (AppHolder.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) 1 else 0
}
