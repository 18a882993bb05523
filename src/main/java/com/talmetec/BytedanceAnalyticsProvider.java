/*
 * Sets up ByteDance app logging and conversion tracking for the ad SDK layer, using the context
 * held by AdSdkManager. The first call to init runs initSDK, which reads an app id from manifest
 * meta-data and, if it is present, configures AppLog and links BDConvert to it. onResume and
 * onPause forward to AppLog only while the launched flag is true. The event, pay and other
 * lifecycle overrides do nothing.
 */
package com.talmetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.util.HashMap;

import app.analytics.SdkAdapter;
import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.assets.archive.SystemUtils;
import app.text.codec.bytes.impl.TextDecoder;

public class BytedanceAnalyticsProvider extends SdkAdapter {
    private String TAG = StringDecoder.decode(new byte[]{}, 126);
    /**
     * Gates the onResume and onPause forwarding to AppLog; while false, both callbacks do nothing.
     */
    private boolean launched = false;
    /**
     * Set before initSDK runs, so SDK setup is attempted at most once per instance, even if it
     * throws or the app id is missing.
     */
    private boolean inited = false;


    private void initSDK() {
        try {
            // A zero-length app id skips all SDK setup and only logs an error; exceptions from the
            // lookup are caught below.
            String appid = SystemUtils.getMetaData(AdSdkManager.getManager().getContext(), TextDecoder.decode(new byte[]{}, 49));
            if (appid.length() > 0) {
                // Test mode holds only when the stored int is exactly 1; it turns on AppLog's own
                // logging below.
                boolean isTest = DeviceInfo.getStoredInt() == 1;
                Logger2.debugWithStack(TAG, StringDecoder.decode(new byte[]{}, 109) + isTest);
                InitConfig config = new InitConfig(appid, StringDecoder.decode(new byte[]{}, 127));
                config.setUriConfig(0);
                config.setLogEnable(isTest);
                config.setEnablePlay(true);
                config.setLogger(new ILogger() {
                    @Override
                    public void log(String s, Throwable throwable) {
                        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 223) + s);
                    }
                });
                // BDConvert is given the AppLog singleton before AppLog.init runs with the
                // finished config.
                BDConvert.getInstance().init(AdSdkManager.getManager().getContext(), AppLog.getInstance());
                AppLog.init(AdSdkManager.getManager().getContext(), config);
            } else {
                Log.e(TAG, TextDecoder.decode(new byte[]{}, 124));
            }
        } catch (Exception e) {
            // Any setup failure is printed and swallowed, so init still reports success.
            e.printStackTrace();
        }
    }


    @Override
    public boolean init(Context app) {
        if (!inited) {
            inited = true;
            initSDK();
        }
        // Returns true on every call, including repeated ones and ones where setup failed.
        return true;
    }

    @Override
    public void onResume(Activity context) {
        if (launched) {
            AppLog.onResume(context);
        }
    }

    @Override
    public void onPause(Activity context) {
        if (launched) {
            AppLog.onPause(context);
        }
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void event(Context context, String event) {

    }

    @Override
    public void event(Context context, String event, String label) {

    }

    @Override
    public void event(Context context, String event, HashMap<String, String> label) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void pay(double pay, double amount, int level) {

    }

    @Override
    public void pay(double pay, String item, int payType, double amount, int version) {

    }

}
