package app.device.info2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.appinfo.AppInfoService
import app.strings.codec.EncodedStrings
import com.velraria.info.DeviceInfo

abstract class BaseDeviceInfo : AppInfoService {
    override val appId: String
        get() = app.common.utils.MetaDataReader.instance.readMetaData(
            app.base.AppHolder.instance.application,
            EncodedStrings.decode(byteArrayOf(), 106),
            EncodedStrings.decode(byteArrayOf(), 78)
        ) ?: com.chi.lp.StringDecoder.decode(byteArrayOf(), 1)

    override val accountId: String
        get() = app.common.utils.MetaDataReader.instance.readMetaData(
            app.base.AppHolder.instance.application,
            com.chi.lp.StringDecoder.decode(byteArrayOf(), 177),
            EncodedStrings.decode(byteArrayOf(), 189),
        ) ?: EncodedStrings.decode(byteArrayOf(), 242)

    override fun resolveUrl(tag: String): String = DeviceInfo.queryContentProvider(tag, "")

    override val channel: String
        get() = app.common.utils.MetaDataReader.instance.readMetaData(
            app.base.AppHolder.instance.application,
            EncodedStrings.decode(byteArrayOf(), 178),
            EncodedStrings.decode(byteArrayOf(), 95)
        ) ?: com.chi.lp.StringDecoder.decode(byteArrayOf(), 180)

    override val launchCount: Int
        get() = app.notice.xml.RemoteConfig2.instance.adIndex

    override val appVersion: String
        get() = app.common.utils.PackageUtils.instance.getOwnVersionName(app.base.AppHolder.instance.application)

    override val packageName: String
        get() = app.base.AppHolder.instance.application.packageName

    override val appName: String
        get() = app.common.utils.PackageUtils.instance.getOwnAppLabel(app.base.AppHolder.instance.application).toString()

    abstract override val userId: String

    override val sessionId: String
        get() = app.common.utils.MetaDataReader.instance.readMetaData(
            app.base.AppHolder.instance.application,
            com.chi.lp.StringDecoder.decode(byteArrayOf(), 237),
            com.chi.lp.StringDecoder.decode(byteArrayOf(), 23)
        ) ?: EncodedStrings.decode(byteArrayOf(), 69)

    abstract override fun init(context: Context?)
    abstract override fun onActivityResumed(activity: Activity?)
    abstract override fun onActivityPaused(activity: Activity?)
    abstract override fun attachActivity(activity: Activity?)
    abstract override fun refreshConfig()
    abstract override fun clearCache()
    abstract override val networkState: LiveData<Boolean>
    abstract override fun setLaunchCount(count: Int)
    abstract override val loginState: MutableLiveData<Boolean>
    abstract override val userToken: String
    abstract override val deviceId: String
    abstract override val buildType: String
    abstract override val versionCode: Int
    abstract override val oaid: String
    abstract override fun setOaid(s: String?)
    abstract override val processName: String

}
