/*
 * Supplies the app-level half of AppInfoService from the running application, leaving device,
 * user, lifecycle and cache members to subclasses. App id, account id, channel and session id each
 * call MetaDataReader.readMetaData on the application held by AppHolder with two decoded strings,
 * and fall back to a decoded default only when that call returns null. Version, package name and
 * label come from the same application object, and the launch count comes from RemoteConfig2's
 * shared instance. The class keeps no fields of its own.
 */
package app.device.info2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.appinfo.AppInfoService
import app.strings.codec.EncodedStrings
import com.velraria.info.DeviceInfo

abstract class BaseDeviceInfo : AppInfoService {
    /**
     * A non-null metadata result is returned as is, even when empty; only null selects the
     * fallback, which here comes from StringDecoder rather than EncodedStrings.
     */
    override fun getAppId(): String
        = app.common.utils.MetaDataReader.readMetaData(
            app.base.AppHolder.instance.application,
            EncodedStrings.decode(byteArrayOf(), 106),
            EncodedStrings.decode(byteArrayOf(), 78)
        ) ?: com.chi.lp.StringDecoder.decode(byteArrayOf(), 1)

    override fun getAccountId(): String
        = app.common.utils.MetaDataReader.readMetaData(
            app.base.AppHolder.instance.application,
            com.chi.lp.StringDecoder.decode(byteArrayOf(), 177),
            EncodedStrings.decode(byteArrayOf(), 189),
        ) ?: EncodedStrings.decode(byteArrayOf(), 242)

    override fun resolveUrl(tag: String): String = DeviceInfo.queryContentProvider(tag, "")

    override fun getChannel(): String
        = app.common.utils.MetaDataReader.readMetaData(
            app.base.AppHolder.instance.application,
            EncodedStrings.decode(byteArrayOf(), 178),
            EncodedStrings.decode(byteArrayOf(), 95)
        ) ?: com.chi.lp.StringDecoder.decode(byteArrayOf(), 180)

    /**
     * Only the getter lives here, reading adIndex, while setLaunchCount is abstract, so whether a
     * subclass's setter changes what this returns depends on that subclass writing to
     * RemoteConfig2.
     */
    override fun getLaunchCount(): Int
        = app.notice.xml.RemoteConfig2.instance.adIndex

    override fun getAppVersion(): String
        = app.common.utils.PackageUtils.getOwnVersionName(app.base.AppHolder.instance.application)

    override fun getPackageName(): String
        = app.base.AppHolder.instance.application.packageName

    override fun getAppName(): String
        = app.common.utils.PackageUtils.getOwnAppLabel(app.base.AppHolder.instance.application).toString()

    abstract override fun getUserId(): String

    override fun getSessionId(): String
        = app.common.utils.MetaDataReader.readMetaData(
            app.base.AppHolder.instance.application,
            com.chi.lp.StringDecoder.decode(byteArrayOf(), 237),
            com.chi.lp.StringDecoder.decode(byteArrayOf(), 23)
        ) ?: EncodedStrings.decode(byteArrayOf(), 69)

    /**
     * These members, together with getUserId, have no body here and must be supplied by a concrete
     * subclass, including any state that the lifecycle callbacks or clearCache act on.
     */
    abstract override fun init(context: Context)
    abstract override fun onActivityResumed(activity: Activity)
    abstract override fun onActivityPaused(activity: Activity)
    abstract override fun attachActivity(activity: Activity)
    abstract override fun refreshConfig()
    abstract override fun clearCache()
    abstract override fun getNetworkState(): LiveData<Boolean>
    abstract override fun setLaunchCount(count: Int)
    abstract override fun getLoginState(): MutableLiveData<Boolean>
    abstract override fun getUserToken(): String
    abstract override fun getDeviceId(): String
    abstract override fun getBuildType(): String
    abstract override fun getVersionCode(): Int
    abstract override fun getOaid(): String
    abstract override fun setOaid(s: String)
    abstract override fun getProcessName(): String

}
