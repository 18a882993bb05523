/*
 * Reports the device's connectivity state through the application held in AppContext.
 * getNetworkType3 first asks isConnected, then isWifiConnected, and only then reads the telephony
 * network type, so Wi-Fi takes precedence over cellular. From Android Q on, the checks read the
 * NetworkCapabilities of the active network; older versions fall back to NetworkInfo. The boolean
 * checks print any exception and answer false.
 */
package app.keyboard

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.core.text.codec.cipher.StringCipher
import com.chi.lp.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

object NetworkHelper {
    /**
     * Result codes of getNetworkType3; their numeric order does not follow speed, since 5G is 5
     * and other is 7.
     */
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_OTHER = 7
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_NONE = 1

    fun getActiveNetworkInfo3(): NetworkInfo? {
        return getConnectivityManager().getActiveNetworkInfo()
    }

    fun getConnectivityManager(): ConnectivityManager {
        return AppContext.application.getSystemService(StringCipher.decode(byteArrayOf(), 227)) as ConnectivityManager
    }

    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getNetworkType3(): Int {
        if (!isConnected()) {
            return NETWORK_NONE
        }
        if (isWifiConnected()) {
            return NETWORK_WIFI
        }
        // Telephony type codes are grouped, for example 13 gives NETWORK_4G and 20 gives
        // NETWORK_5G, while 0 or any unlisted code falls to NETWORK_OTHER. A SecurityException
        // from getNetworkType reaches the caller.
        return when ((AppContext.application.getSystemService(StringDecoder.decode(byteArrayOf(), 195)) as TelephonyManager).getNetworkType()) {
            1, 2, 4, 7, 11 -> NETWORK_2G
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> NETWORK_3G
            13 -> NETWORK_4G
            20 -> NETWORK_5G
            else -> NETWORK_OTHER
        }
    }

    /**
     * Whether one of two specific interfaces is up and has addresses.
     */
    fun hasActiveKnownInterface(): Boolean {
        try {
            // A null enumeration counts as no match, and any Throwable from the lookup or the loop
            // also ends in false.
            val enumeration = NetworkInterface.getNetworkInterfaces()
                ?: return false
            for (i in Collections.list(enumeration)) {
                // The name comparison runs only after the interface is known to be up with
                // addresses, and either of the two decoded names is enough.
                if (i.isUp() && i.getInterfaceAddresses().size != 0
                    && (StringCipher.decode(byteArrayOf(), 210) == i.getName()
                            || StringDecoder.decode(byteArrayOf(), 126) == i.getName())
                ) {
                    return true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    fun isConnected(): Boolean {
        try {

            val connectivityManager = getConnectivityManager()

            // Here a network counts as connected only if it has a cellular, Wi-Fi or Ethernet
            // transport; a null network or capabilities gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                val network = connectivityManager.activeNetwork

                val capabilities = connectivityManager.getNetworkCapabilities(network)

                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

            } else {

                // Before Q, a missing or not-connected active NetworkInfo means disconnected.
                val info = connectivityManager.activeNetworkInfo

                if (info == null) {
                    return false
                }

                if (!info.isConnected) {
                    return false
                }


            }

            return true

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isMobileConnected(): Boolean {
        try {

            val manager = getConnectivityManager()

            // Only the active network is examined, so a device whose default is Wi-Fi reports
            // false even if mobile data is also up.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val network = manager.activeNetwork
                val capabilities = manager.getNetworkCapabilities(network)
                return capabilities != null && capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
            }

            val networkInfo = manager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isWifiConnected(): Boolean {

        try {

            val manager = getConnectivityManager()

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val network = manager.activeNetwork
                val capabilities = manager.getNetworkCapabilities(network)
                return capabilities != null && capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
            }

            val networkInfo = manager.activeNetworkInfo
            // The pre-Q path requires a connected active network of TYPE_WIFI.
            return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取WiFi信息
     */

    fun getWifiInfo(): WifiInfo? {
        return try {
            // Exceptions from the Wi-Fi service are printed and turned into null.
            getWifiManager().getConnectionInfo()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取WiFi管理
     */

    fun getWifiManager(): WifiManager {
        return AppContext.application.getApplicationContext().getSystemService(StringDecoder.decode(byteArrayOf(), 106)) as WifiManager
    }

    /**
     * 获取WiFi 名称
     */
    fun getWifiSsid(): String {
        val wifiInfo = getWifiInfo()
        if (wifiInfo != null) {
            // A null SSID becomes an empty string, and a quoted SSID such as "Home" is returned as
            // Home.
            return trimQuotes(wifiInfo.getSSID() ?: "")
        }
        return ""
    }

    fun trimQuotes(str: String): String {
        // Exactly one enclosing pair is removed, and only when both ends are quotes; input quoted
        // at one end only is returned unchanged.
        if (str.startsWith('"') && str.endsWith('"')) {
            return str.substring(1, str.length - 1)
        }
        return str
    }

    /**
     * Joins the four bytes of [i], lowest byte first, with separators between them.
     */
    fun formatIntBytes(i: Int): String {
        // For example, 0x0100A8C0 yields 192, 168, 0 and 1 in that order, joined by decoded
        // separators. Each mask keeps its part in 0..255 and drops the sign bits that the
        // arithmetic shr carries in.
        return (i and 255).toString() + StringCipher.decode(byteArrayOf(), 0) + (i shr 8 and 255) + StringCipher.decode(byteArrayOf(), 243) + (i shr 16 and 255) + StringCipher.decode(byteArrayOf(), 62) + (i shr 24 and 255)
    }
}
