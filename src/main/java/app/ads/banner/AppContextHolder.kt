/*
 * Holds the Application after init; reading context earlier throws.
 */
package app.ads.banner

import android.app.Application

object AppContextHolder {
    lateinit var context: Application

    fun init(app: Application) {
        context = app
    }
}
