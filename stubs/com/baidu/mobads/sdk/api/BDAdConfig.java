// Stand-in for the Baidu ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    private static String initializedAppsid;

    private String appsid;
    private String wxAppid;
    private BDDialogParams dialogParams;
    private BDAdInitListener initListener;
    private final Map<String, String> extras = new HashMap<>();

    /** Starts the SDK for the app id: it answers success when an app id is given, else fail. */
    public void init() {
        if (appsid == null || appsid.isEmpty()) {
            if (initListener != null) initListener.fail();
            return;
        }
        initializedAppsid = appsid;
        if (initListener != null) initListener.success();
    }

    public static String getInitializedAppsid() {
        return initializedAppsid;
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appsid) { config.appsid = appsid; return this; }
        public Builder setWXAppid(String wxAppid) { config.wxAppid = wxAppid; return this; }
        public Builder setDialogParams(BDDialogParams params) { config.dialogParams = params; return this; }
        public Builder setBDAdInitListener(BDAdInitListener listener) { config.initListener = listener; return this; }
        public Builder putExtraParam(String key, String value) { config.extras.put(key, value); return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
