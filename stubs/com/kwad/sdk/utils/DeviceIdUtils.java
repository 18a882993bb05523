// Stand-in for the ad SDK's device identifiers: Android id, the OAID through the SDK's own OAID readers;
// IMSI and MAC are not readable by apps on current Android and come back empty.
package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.service.ServiceProvider;

public final class DeviceIdUtils {
    public static String getAndroidId(Context context) {
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    public static String getOaid() {
        return OaidHelper.getOaid(ServiceProvider.getAppContext());
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getMacAddress(Context context) {
        return "";
    }
}
