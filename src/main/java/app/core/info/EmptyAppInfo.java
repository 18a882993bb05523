/*
 * Supplies an AppInfo whose getters each return the same non-null empty string for every device,
 * app, user and session field, without reading any state.
 */
package app.core.info;

import app.common.function.AppInfo;

/**
 * Final and holds no fields, so one instance behaves the same wherever it is used; getDeviceName,
 * which AppInfo declares without docs, also returns an empty string.
 */
public final class EmptyAppInfo implements AppInfo {
    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getDeviceName() {
        return "";
    }
}
