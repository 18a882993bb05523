/*
 * Builds route requests for an error report, a diagnostics page and two message dialogs, and hands
 * each one to Navigator.navigate with no context. The report URLs join an SDK-supplied prefix with
 * fixed suffixes. The dialog texts come from EnvironmentChecker, using the launch count, app name
 * and channel read fresh on every call.
 */
package app.support.report

import app.base.AppHolder
import app.common.text.codec.core.TextDecoder
import app.feature.page.Navigator
import app.log.LogFacade
import app.security.environment.EnvironmentChecker
import ads.sdk.core.SdkManager
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import okio.ByteString.Companion.toByteString

object ReportHelper {

    /**
     * Both properties are getters, so each access reads the current string resource or channel
     * instead of a cached value.
     */
    private val appName: String
        get() = AppHolder.getString(R.string.app_name)

    private val deviceInfo: String
        get() = SdkManager.getChannel()

    fun sendErrorReport() {
        val urlPrefix = SdkManager.getAppIdFromInfo(
            StringDecoder.decode(byteArrayOf(), 42)
        )
        val urlSuffix =
            TextDecoder.decode(byteArrayOf(), 239)
        val fullUrl = urlPrefix + urlSuffix

        val mailSubject =
            TextDecoder.decode(byteArrayOf(), 82)

        val config = Navigator.RouteRequest(
            path = fullUrl,
            title = mailSubject,
            extra =
                TextDecoder.decode(byteArrayOf(), 157)
        )
        Navigator.navigate(null, request = config)
    }


    fun sendDiagnostics() {
        // Any exception while building the query or fetching the prefix falls back to a fixed URL,
        // so navigation still happens.
        val fullUrl = try {

            val params = listOf(
                StringDecoder.decode(byteArrayOf(), 208) to SdkManager.getAppId(),
                StringDecoder.decode(byteArrayOf(), 35) to SdkManager.getSdkVersion(),
                TextDecoder.decode(byteArrayOf(), 220) to SdkManager.getAppKey()
            )

            // Each pair becomes key=value, and the entries are joined by one separator; for keys a
            // and b with values 1 and 2, the result is a=1, then the separator, then b=2.
            val queryParams = params.map { (key, value) ->
                "$key=$value"
            }.joinToString(
                StringDecoder.decode(byteArrayOf(), 229)
            ) { it }

            LogFacade.traceRaw("${StringDecoder.decode(byteArrayOf(), 166)}$queryParams")

            // The query string is passed Base64URL-encoded in the final URL
            val base64Encoded = queryParams.toByteArray()
                .toByteString()
                .base64Url()

            LogFacade.traceRaw("${StringDecoder.decode(byteArrayOf(), 82)}$base64Encoded")

            val urlPrefix = SdkManager.getAppIdFromInfo(
                StringDecoder.decode(byteArrayOf(), 91)
            )
            val debugParam =
                TextDecoder.decode(byteArrayOf(), 250)

            // The query is encoded to UTF-8 bytes and then to Base64URL, and that result is
            // appended last, after the prefix and the fixed debug parameter.
            urlPrefix + debugParam + base64Encoded

        } catch (e: Exception) {

            TextDecoder.decode(byteArrayOf(), 192)
        }

        val config = Navigator.RouteRequest(
            path = fullUrl,
            title = TextDecoder.decode(byteArrayOf(), 77),
            extra = StringDecoder.decode(byteArrayOf(), 166)
        )

        Navigator.navigate(null, request = config)
    }

    /**
     * Reads the launch count from the SDK device info on each call; both dialogs pass it as
     * retryCount.
     */
    fun getRetryCount(): Int = SdkManager.getDeviceInfo().getLaunchCount()

    fun showUpdateDialog() {
        // The formatted text, not a URL, goes into the route path field.
        val content =
            EnvironmentChecker.formatLogMessage(
                retryCount = getRetryCount(),
                appName = appName,
                channel = deviceInfo
            )

        val config = Navigator.RouteRequest(
            path = content,
            title =
                TextDecoder.decode(byteArrayOf(), 127),
            extra =
                StringDecoder.decode(byteArrayOf(), 163)
        )

        Navigator.navigate(null, request = config)
    }

    fun showWarningDialog() {
        val warningMessage =
            EnvironmentChecker.formatAlertMessage(
                retryCount = getRetryCount(),
                appName = appName,
                channel = deviceInfo
            )

        val config = Navigator.RouteRequest(
            path = warningMessage,
            title =
                StringDecoder.decode(byteArrayOf(), 170),
            extra =
                TextDecoder.decode(byteArrayOf(), 153)
        )

        Navigator.navigate(null, request = config)
    }
}
