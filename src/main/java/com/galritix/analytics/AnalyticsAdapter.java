package com.galritix.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import analytics.events.AnalyticsSdk;
import ads.event.report.EventReporter;
import app.assets.archive.Logger2;
import sdk.text.codec.util.decode.TextDecoder;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 埋点接口
 */

public class AnalyticsAdapter extends AnalyticsSdk {

    @Override
    public boolean init(Context context) {
        EventReporter.getInstance().init(context);
        return true;
    }

    @Override
    public void applicationAttachBaseContext(Application application) {
        EventReporter.getInstance().onApplicationCreated(application);
    }

    @Override
    public void applicationOnCreate(Application application) {
        EventReporter.getInstance().recordFirstOpenTime();
    }

    @Override
    public void onResume(Activity activity) {
        EventReporter.getInstance().onActivityResumed(activity);

    }

    @Override
    public void onPause(Activity activity) {
        EventReporter.getInstance().onActivityPaused(activity);
    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

    @Override
    public void onCreate(Activity activity) {
        EventReporter.getInstance().recordActiveTime();
    }

    @Override
    public void onDestroy(Activity activity) {
        EventReporter.getInstance().flushEvents();
    }


    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public void event(Context context, String eventId) {
        event(context, eventId, "");
    }

    @Override
    public void event(Context context, String eventId, String value) {
        try {
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(value)) {
                params.put(eventId, value);
            }
            event(context, eventId, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void event(Context context, String eventId, HashMap<String, String> params) {
        try {
            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.putAll(params);
            trackEvents(eventId, eventParams);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 229), TextDecoder.decode(new byte[]{}, 192) + e);
        }
    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {

    }

    @Override
    public void startLevel(String level) {
        EventReporter.getInstance().reportEventWithValue(0, level, "");
    }

    @Override
    public void finishLevel(String level, String detail) {
        EventReporter.getInstance().reportEventWithValue(1, level, detail);

    }

    @Override
    public void failLevel(String level, String detail) {
        EventReporter.getInstance().reportEventWithValue(-1, level, detail);
    }

    @Override
    public void profileSignIn(String userId) {

    }

    @Override
    public void profileSignIn(String provider, String userId) {

    }

    @Override
    public void profileSignOff() {

    }

    @Override
    public void pay(double money, double coin, int source) {

    }

    @Override
    public void pay(double money, String item, int number, double price, int source) {

    }

    @Override
    public void buy(String item, int number, double price) {

    }

    @Override
    public void use(String item, int number, double price) {

    }

    @Override
    public void bonus(double coin, int trigger) {

    }

    @Override
    public void bonus(String item, int number, double price, int trigger) {

    }

    @Override
    public void setPlayerLevel(int level) {

    }

    @Override
    public void setAccountId(String accountId) {
        EventReporter.getInstance().setChannel(accountId);
    }

    @Override
    public void onPageStart(String pageName) {
        EventReporter.getInstance().reportSimpleEvent(StringDecoder.decode(new byte[]{}, 73), pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        EventReporter.getInstance().reportSimpleEvent(StringDecoder.decode(new byte[]{}, 109), pageName);
    }

    @Override
    public void trackCustomParameter(String parameter) {
        EventReporter.getInstance().setUserId(parameter);
    }

    @Override
    public void trackCommonParameter(Map<String, Object> params) {
        EventReporter.getInstance().updateCommonParams(params);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void crashUpload(String eventId, HashMap<String, Object> params) {
        EventReporter.getInstance().storeAndFlush(eventId, params);
    }

    @Override
    public void realTimeUpload(String eventId, HashMap<String, Object> params) {
        EventReporter.getInstance().reportDirect(eventId, params);
    }

    public synchronized static void trackEvents(String tid, Map<String, Object> params) {
        EventReporter.getInstance().reportEvent(tid, params);
    }

}
