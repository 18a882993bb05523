package app.deviceid.token

import android.content.Context
import app.base.AppHolder

/** Answers the token stored for this device, empty before one was stored. */
object TokenProvider {
    @JvmStatic
    fun getToken(): String =
        AppHolder.application.getSharedPreferences("device_token", Context.MODE_PRIVATE).getString("token", "").orEmpty()
}
