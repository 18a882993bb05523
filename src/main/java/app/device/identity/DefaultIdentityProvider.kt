/*
 * Answers app and device identity from the platform: name, version and debuggable flag from the
 * package manager, channel and key from manifest meta-data, and the device id from the secure
 * settings. Each lookup goes through the context that init stores, or through AppHolder's
 * application before init runs. Session id, login and network state, launch count and oaid live
 * only in this object, so they start over with each new instance.
 */
package app.device.identity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.webkit.WebSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppHolder
import app.core.appinfo.AppInfoService
import java.util.UUID

/**
 * The app-info service used until the app hands in its own: answers from the application's
 * package, its manifest meta-data and the device settings.
 */
class DefaultIdentityProvider : AppInfoService {
    private var context: Context? = null
    /**
     * Made once per instance, so every getSessionId call on one object gives the same id.
     */
    private val sessionId = UUID.randomUUID().toString()
    private val loginState = MutableLiveData(false)
    private val networkState = MutableLiveData(true)
    private var launchCount = 0
    private var oaid = ""

    /**
     * Lets calls made before init still answer, from the application that AppHolder gives.
     */
    private val app: Context get() = context ?: AppHolder.getApplication()

    /**
     * Gives an empty string when the application has no meta-data bundle or no entry under the
     * key; a value that isn't a string is turned to its text.
     */
    private fun metaData(key: String): String =
        app.packageManager.getApplicationInfo(app.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString().orEmpty()

    override fun init(context: Context) {
        this.context = context.applicationContext
    }

    override fun getBuildType(): String =
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    override fun getProcessName(): String = Application.getProcessName() ?: app.packageName

    override fun refreshConfig() {}

    override fun clearCache() {}

    override fun getAppId(): String = app.packageName

    override fun getAppVersion(): String = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()

    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    override fun getPackageName(): String = app.packageName

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    override fun getSessionId(): String = sessionId

    override fun getAppName(): String = app.applicationInfo.loadLabel(app.packageManager).toString()

    override fun getChannel(): String = metaData("CHANNEL")

    override fun getAccountId(): String = metaData("APP_KEY")

    override fun getUserAgent(): String =
        try {
            WebSettings.getDefaultUserAgent(app)
        } catch (e: RuntimeException) {
            System.getProperty("http.agent").orEmpty()
        }

    override fun getUserToken(): String = ""

    override fun setLaunchCount(count: Int) {
        launchCount = count
    }

    override fun getLaunchCount(): Int = launchCount

    override fun setOaid(oaid: String) {
        this.oaid = oaid
    }

    override fun getOaid(): String = oaid

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun attachActivity(activity: Activity) {}

    override fun getLoginState(): MutableLiveData<Boolean> = loginState

    override fun getNetworkState(): LiveData<Boolean> = networkState

    override fun resolveUrl(value: String): String = metaData(value)

    /**
     * The user id is the same value as the device id, so it is empty when ANDROID_ID can't be
     * read.
     */
    override fun getUserId(): String = getDeviceId()
}
