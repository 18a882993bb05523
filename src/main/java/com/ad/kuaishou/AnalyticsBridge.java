/*
 * Adapts an analytics adapter so that each event call ends in one call that hands the event name
 * and a string map to the shared EventReporter as extra parameters. The one- and two-argument
 * forms build that map: a non-empty parameter is stored under the event name itself, and an empty
 * one yields an empty map. Lifecycle, payment and init hooks do nothing, and init always reports
 * success.
 */
package com.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.analytics.SdkAdapter;
import ads.event.report.EventReporter;

public class AnalyticsBridge extends SdkAdapter {
    @Override
    public void event(Context context, String eventName) {
        // The empty string means the map built by the next overload stays empty.
        event(context, eventName, "");
    }

    @Override
    public void event(Context context, String eventName, String parameter) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // Example: event(ctx, "level", "3") produces {"level"="3"}, while null or "" skips the
            // put and sends an empty map.
            if (!TextUtils.isEmpty(parameter)) {
                hashMap.put(eventName, parameter);
            }
            event(context, eventName, hashMap);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void event(Context context, String eventName, HashMap<String, String> extras) {
        EventReporter.getInstance().setExtraParams(eventName, extras);
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void pay(double amount, double virtualAmount, int source) {
    }

    @Override
    public void pay(double amount, String item, int count, double price, int source) {
    }
}
