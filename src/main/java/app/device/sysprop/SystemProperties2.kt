package app.device.sysprop

/** Reads the device's system properties through android.os.SystemProperties. */
class SystemProperties2 {
    /** The device's serial number property, empty where it can't be read. */
    fun getDeviceIdentifier(): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, "ro.serialno") as String
    } catch (e: Exception) {
        ""
    }
}
