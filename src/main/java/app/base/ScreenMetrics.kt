/*
 * Reads sizes from the system's display metrics, not from an activity's, in pixels.
 */
package app.base

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenMetrics {

    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun getScreenWidth(): Int = width()
}
