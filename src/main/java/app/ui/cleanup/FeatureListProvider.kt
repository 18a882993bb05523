/*
 * Builds a fresh two-entry list of icon and title pairs, reading both titles from the application
 * context on every call.
 */
package app.ui.cleanup

import com.jcx.SharpMag.R
import app.base.AppHolder

object FeatureListProvider {
    fun getFeatures(): MutableList<FeatureItem>  {
        val context = AppHolder.application

        val firstTitle = context.getString(R.string.g4z)
        val secondTitle = context.getString(R.string.jhe)

        return mutableListOf(
            FeatureItem(R.drawable.m05, firstTitle),
            FeatureItem(R.drawable.drd, secondTitle)
        )
    }
}
