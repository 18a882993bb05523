/*
 * Answers a web page's JavaScript request for a snapshot of app and device details. Each call
 * ignores its parameter string, builds a new DeviceInfo through DeviceInfo.create() and passes it
 * to the callback's onSuccess. No state is kept between calls, so onDestroy has nothing to
 * release. The handler is identified by the string that getKey returns.
 */
package com.kwad.sdk.core.webview.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ClientInfoComponent;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.Prefs;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.view.util.ViewUtils;

import stringprotect.runtime.codec.text.decoder.StringCipher;

public final class DeviceInfoHandler implements JsHandler {

    @Override
    public final void handleJsCall(String par, @NonNull ResponseCallback callback) {
        // The snapshot is rebuilt on every call, so values such as network type and screen size
        // reflect the moment of the call.
        callback.onSuccess(DeviceInfo.create());
    }

    @Override
    @NonNull
    public final String getKey() {
        // The key that identifies this handler is produced at call time by StringDecoder.decode.
        return StringDecoder.decode(new byte[]{}, 188);
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * Flat payload of public fields that is sent back to the page as the success result, with app
     * details grouped first and device details second.
     */
    @KsJson
    public static final class DeviceInfo extends JsonResponseItem {

        ////////////app info
        public String sdkPackageName;
        public int sdkVersionCode;
        public String sdkVersion;
        public String platform;
        public String apiVersion;
        public int apiVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String packageName;

        public String uuid;
        public String clientId;

        ////////////device info
        public String networkType;
        public String ramSize;
        public String model;
        public String brand;
        public int osType;
        public String osVersion;
        public int cpuCount;
        public String language;
        public String localeName;
        public boolean isTablet;
        public String deviceId;
        public int screenWidth;
        public int screenHeight;
        public String androidId;
        public String oaid;
        public String macAddress;
        public String imsi;
        public int statusBarHeight;
        public int defaultViewHeight;


        public static DeviceInfo create() {
            DeviceInfo info = new DeviceInfo();
            ////////////app info
            info.sdkPackageName = StringDecoder.decode(new byte[]{}, 90);
            // A fixed number built into the class, not read at run time.
            info.sdkVersionCode = 3037605;
            info.sdkVersion = StringCipher.decode(new byte[]{}, 59);
            info.platform = StringDecoder.decode(new byte[]{}, 227);
            // apiVersion and apiVersionCode both come from the ContextService, which is looked up
            // again for each field that needs it.
            info.apiVersion = ServiceProvider.get(ContextService.class).getApiVersion();
            info.apiVersionCode = ServiceProvider.get(ContextService.class).getApiVersionCode();
            // sdkType, and osType below, are set to 1 for every snapshot.
            info.sdkType = 1;

            // This one context is shared by every helper below that needs one.
            Context context = ServiceProvider.get(ContextService.class).getContext();
            info.appVersion = AppUtils.getAppVersion(context);
            info.appName = ServiceProvider.get(ContextService.class).getAppName();
            info.appId = ServiceProvider.get(ContextService.class).getAppId();
            // packageName is always sent as an empty string, while appName and appId come from the
            // ContextService.
            info.packageName = "";
            info.uuid = Prefs.getUuid();
            // clientId stays null when no ClientInfoComponent is registered, so the page must
            // accept a missing value.
            ClientInfoComponent component = ComponentManager.get(ClientInfoComponent.class);
            if (component != null) {
                info.clientId = component.getClientId();
            }

            // The network type comes back as a number and is sent as its decimal string.
            info.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            info.ramSize = SystemUtils.getRamSize();
            info.model = SystemUtils.getModel();
            info.brand = SystemUtils.getBrand();
            info.osType = 1;
            info.osVersion = SystemUtils.getOsVersion();
            info.cpuCount = SystemUtils.getCpuCount();
            info.language = SystemUtils.getLanguage();
            info.localeName = SystemUtils.getLocale();
            info.isTablet = ServiceProvider.get(ContextService.class).isTablet();
            info.deviceId = DeviceIdUtils.getDeviceId();

            info.screenWidth = SystemUtils.getScreenWidth(context);
            info.screenHeight = SystemUtils.getScreenHeight(context);
            // Each identifier below comes from DeviceIdUtils, so its value depends on what that
            // class can read on the device.
            info.androidId = DeviceIdUtils.getAndroidId(context);
            info.oaid = DeviceIdUtils.getOaid();
            info.macAddress = DeviceIdUtils.getMacAddress(context);
            info.imsi = DeviceIdUtils.getImsi(context);

            //获取状态栏高度
            info.statusBarHeight = ViewUtils.getStatusBarHeight(context);
            // Converts 50 dp to pixels for this context, so the value scales with screen density.
            info.defaultViewHeight = ViewUtils.dip2px(context, 50F);
            return info;
        }
    }
}
