package app.security.environment

import android.net.Uri
import ads.sdk.core.SdkManager
import app.navigation.launch.FlagChecker

/**
 * The gates of the consent and permission flow, read from the SDK flag and the stored session
 * config that [FlagChecker] reads.
 */
object EnvironmentChecker {

    /** The SDK's status monitor is active (the SDK flag is not set). */
    @JvmStatic
    fun isNotFlagged(): Boolean = !FlagChecker.isDisabled()

    /** Neither the SDK flag is set nor the stored session config is missing or inactive. */
    @JvmStatic
    fun isNotBlocked(): Boolean = !FlagChecker.isDisabledOrBlocked()

    /** A stored session config exists and is active. */
    @JvmStatic
    fun isNotSessionBlocked(): Boolean = !FlagChecker.hasNoActiveFlag()

    /** The stored mode value matches the expected one: the plain variant of the consent dialogs. */
    @JvmStatic
    fun isSafe(): Boolean = FlagChecker.isValueMatching()

    /** The stored policy value is set to something other than the blocking one. */
    @JvmStatic
    fun isNotBlockedByPolicy(): Boolean = !FlagChecker.isValueEmpty()

    /** Manifest meta-data names of the two policy pages' base addresses. */
    const val PRIVACY_URL_KEY = "privacy_url"
    const val AGREEMENT_URL_KEY = "agreement_url"

    /** The privacy policy page of [appName] on [channel]. */
    @JvmStatic
    fun formatLogMessage(retryCount: Int, appName: String, channel: String): String =
        pageUrl(PRIVACY_URL_KEY, retryCount, appName, channel)

    /** The user agreement page of [appName] on [channel]. */
    @JvmStatic
    fun formatAlertMessage(retryCount: Int, appName: String, channel: String): String =
        pageUrl(AGREEMENT_URL_KEY, retryCount, appName, channel)

    private fun pageUrl(key: String, count: Int, appName: String, channel: String): String =
        Uri.parse(SdkManager.getAppIdFromInfo(key)).buildUpon()
            .appendQueryParameter("app", appName)
            .appendQueryParameter("channel", channel)
            .appendQueryParameter("count", count.toString())
            .build().toString()
}
