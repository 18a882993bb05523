/*
 * Reads both permission-denial tips from the application's string resources on every call, so
 * AppHolder must already hold the application.
 */
package app.base.core.res.strings.lang

import app.base.AppHolder
import com.jcx.SharpMag.R

/** The app's texts shown from code. */
object Texts {
    @JvmStatic
    fun permissionDeniedTip(): String = AppHolder.getApplication().getString(R.string.p4_permission_denied)

    @JvmStatic
    fun permissionForeverDeniedTip(): String = AppHolder.getApplication().getString(R.string.p4_permission_denied_forever)
}
