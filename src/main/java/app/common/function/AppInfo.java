package app.common.function;

/**
 * Getters for device, app and session details. EmptyAppInfo returns an empty string from each, so
 * callers may receive an empty string instead of a value.
 */
public interface AppInfo {
    /**
     * 获取设备Id
     * @return DeviceId
     */
    String getDeviceId();

    /**
     * 获取应用ID
     * @return AppId
     */
    String getAppId();

    /**
     * 获取应用渠道
     * @return 渠道
     */
    String getChannel();

    /**
     * 获取应用OAID
     * @return OAID
     */
    String getOaid();

    /**
     * 获取应用版本名
     * @return VersionName
     */
    String getVersion();

    /**
     * 获取设备型号
     * @return 型号
     */
    String getModel();

    /**
     * 获取SDK版本
     * @return SDK版本
     */
    String getSdkVersion();

    /**
     * 获取地区
     * @return 地区
     */
    String getRegion();

    /**
     * 获取用户Id
     * @return 用户Id
     */
    String getUserId();

    /**
     * 获取会话Id
     * @return 会话Id
     */
    String getSessionId();

    String getDeviceName();
}
