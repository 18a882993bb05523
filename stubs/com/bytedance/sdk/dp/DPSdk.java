// Stand-in for the ByteDance content (news) SDK's entry point, a service no registry serves: init takes the name of
// the settings file in the app's assets and tells the config's listener whether the SDK could start with it; its
// factory makes the news widgets.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.k.f;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public static void init(Context context, String settingsName, DPSdkConfig config) {
        boolean started = false;
        if (settingsName != null && !settingsName.isEmpty()) {
            try {
                context.getAssets().open(settingsName).close();
                started = true;
            } catch (java.io.IOException e) {
                started = false;
            }
        }
        f.a.d = started ? settingsName : "";
        if (config.initListener != null) config.initListener.onInitComplete(started);
    }
}
