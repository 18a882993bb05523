/*
 * Answers the app's version name through one shared instance, asking PackageUtils on each call.
 */
package app.version

import app.base.AppHolder
import app.common.utils.PackageUtils

/** The app's own version. */
class VersionInfo {
    fun getOwnVersionName(): String = PackageUtils.getOwnVersionName(AppHolder.application)

    companion object {
        private val instance = VersionInfo()

        @JvmStatic
        fun getInstance(): VersionInfo = instance
    }
}
