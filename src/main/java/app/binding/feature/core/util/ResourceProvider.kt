/*
 * Gives app-wide access to Android string resources through the application held by AppHolder,
 * with no Context needed.
 */
package app.binding.feature.core.util

import android.content.res.Resources
import androidx.annotation.StringRes
import app.core.AppHolder

object ResourceProvider {

    fun getResources(): Resources = AppHolder.application.resources

    fun getString(@StringRes resId: Int): String {
        return getResources().getString(resId)
    }

}
