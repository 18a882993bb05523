package app.deviceid.token

import com.velraria.info.DeviceInfo

/** Answers the token stored for this device, empty before one was stored. */
object TokenProvider {
    @JvmStatic
    fun getToken(): String = DeviceInfo.getDeviceToken2()
}
