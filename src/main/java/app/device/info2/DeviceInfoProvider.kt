/*
 * Implements AppInfo mostly by forwarding each getter to SdkManager, with the version code taken
 * from PackageUtils, the session id from SystemProperties2 and the device name from VersionInfo.
 * The SDK version is the one value chosen locally, and it is memoized in an ExpiringValue.
 */
package app.device.info2

import app.common.function.AppInfo
import app.common.utils.ExpiringValue
import app.strings.codec.EncodedStrings

class DeviceInfoProvider : AppInfo {

    private val cache = ExpiringValue<String>(30_000L)  // 缓存有效期 30s

    // 缓存为空时按广告上下文是否就绪重新取值并写回缓存
    private fun cachedSdkVersion(): String? {
        // Null and empty both count as a miss, so an empty result is recomputed on every call. The
        // choice depends on AdContextHolder.isReady() at the moment of the miss, so a change in
        // readiness shows only after the cached value expires.
        var s = cache.get()
        if (s.isNullOrEmpty()) {
            s = if (app.media.core.AdContextHolder.isReady()) com.chi.lp.StringDecoder.decode(byteArrayOf(), 20)
            else EncodedStrings.decode(byteArrayOf(), 54)
            cache.set(s)
        }
        return s
    }

    override fun getDeviceId(): String? = ads.sdk.core.SdkManager.getDeviceId()

    override fun getAppId(): String? = ads.sdk.core.SdkManager.getAppId()

    override fun getChannel(): String? = ads.sdk.core.SdkManager.getChannel()

    override fun getOaid(): String? = ads.sdk.core.SdkManager.getOaid()

    override fun getVersion(): String? = app.common.utils.PackageUtils.getOwnVersionCode(app.base.AppHolder.instance.application).toString()

    override fun getModel(): String? = ads.sdk.core.SdkManager.getSdkVersion()

    override fun getSdkVersion(): String? = cachedSdkVersion()

    override fun getRegion(): String? = ads.sdk.core.SdkManager.getUserAgent()

    override fun getUserId(): String? = ads.sdk.core.SdkManager.getAppKey()

    override fun getSessionId(): String = app.device.sysprop.SystemProperties2().getDeviceIdentifier()

    override fun getDeviceName(): String = app.version.VersionInfo.getInstance().getOwnVersionName()

}
