/*
 * Bridges the app's analytics interface to Umeng's MobclickAgent and UMGameAgent.
 * applicationOnCreate pre-initialises UMConfigure, and init starts StatsReporter once; after that,
 * pause, resume and destroy are forwarded. Every event overload funnels into the three-argument
 * event. It adds common parameters, turns one field of one event into an integer, sanitises the
 * event ID, and picks the Umeng call by whether any parameters remain. The game calls go straight
 * to UMGameAgent, and the pay calls first remap their last argument into the range 1 to 99.
 */
package com.talmetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;
import com.ad.kuaishou.StatsReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import analytics.events.AnalyticsSdk;
import app.assets.archive.Logger2;
import app.assets.archive.SystemUtils;
import app.text.codec.bytes.impl.TextDecoder;

public class UmengAnalyticsProvider extends AnalyticsSdk {

    public static final String TAG = TextDecoder.decode(new byte[]{}, 67);

    /**
     * Gates only pause, resume and destroy; the page, profile, event and game calls are forwarded
     * whether or not init has run.
     */
    private boolean inited = false;

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public boolean init(Context activity) {
        // StatsReporter is initialised only on the first call, and the flag is set afterwards on
        // every call.
        if (!inited) {
            StatsReporter.initialize(activity);
        }
        inited = true;
        return true;
    }

    /**
     * Always returns a two-element array; both entries stay null when context is null, and a
     * failure in the MAC lookup leaves only the first entry filled.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void onPause(Activity activity) {
        if (!inited) return;
        MobclickAgent.onPause(activity);

    }

    @Override
    public void onResume(Activity activity) {
        if (!inited) return;
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!inited) return;
        // Each activity destroy tells Umeng the process is being killed.
        MobclickAgent.onKillProcess(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {

    }

    @Override
    public void applicationOnCreate(Application application) {
        // The app key is read from manifest meta-data and paired with the key from DeviceInfo for
        // Umeng's pre-initialisation.
        UMConfigure.preInit(application, SystemUtils.getMetaData(application, TextDecoder.decode(new byte[]{}, 119)), DeviceInfo.getDeviceKey());
    }

    @Override
    public void applicationAttachBaseContext(Application application) {

    }

    @Override
    public void setDebugMode(boolean mode) {
    }

    @Override
    public void setOpenGLContext(GL10 gl) {
    }

    @Override
    public void onPageStart(String label) {
        MobclickAgent.onPageStart(label);
    }

    @Override
    public void onPageEnd(String label) {
        MobclickAgent.onPageEnd(label);
    }

    @Override
    public void profileSignIn(String UUID) {
        MobclickAgent.onProfileSignIn(UUID);
    }

    @Override
    public void profileSignIn(String provider, String ID) {
        MobclickAgent.onProfileSignIn(provider, ID);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> vararg) {
        MobclickAgent.setFirstLaunchEvent(context, vararg);
    }

    @Override
    public void event(Context context, String event) {
        // The cast selects the HashMap overload; a bare null would match both the String and
        // HashMap overloads.
        event(context, event, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String event, String label) {
        HashMap<String, String> param = new HashMap<>();
        // The single entry uses the event name itself as the key and the label as its value.
        param.put(event, label);
        event(context, event, param);
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> label) {
        // Common parameters are built from the caller's map, which is null when called from the
        // one-argument overload.
        HashMap<String, Object> params = StatsReporter.buildCommonParams(label);
        Logger2.debug(StringDecoder.decode(new byte[]{}, 37), TextDecoder.decode(new byte[]{}, 94) + event + StringDecoder.decode(new byte[]{}, 98) + params);

        // For one event carrying a certain key, a string value is read, a key removed and an
        // integer stored; a value such as "42" becomes 42. With "abc", parseInt throws after the
        // removal, so the removed key stays gone and nothing is added.
        if (TextUtils.equals(event, TextDecoder.decode(new byte[]{}, 231)) && params.containsKey(StringDecoder.decode(new byte[]{}, 119))) {
            try {
                String timeString = (String) params.get(TextDecoder.decode(new byte[]{}, 154));
                params.remove(StringDecoder.decode(new byte[]{}, 91));
                params.put(StringDecoder.decode(new byte[]{}, 130), Integer.parseInt(timeString));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        String eventID = StatsReporter.sanitize(event);
        Logger2.debug(TextDecoder.decode(new byte[]{}, 242), TextDecoder.decode(new byte[]{}, 199) + eventID);

        // An empty map goes through plain onEvent; otherwise the map is sent as an event object.
        if (params.size() == 0) {
            MobclickAgent.onEvent(context, eventID);
        } else {
            MobclickAgent.onEventObject(context, eventID, params);
        }
    }

    @Override
    public void eventValue(Context context, String event, HashMap<String, String> label, int duration) {
        // Forwarded as is, without the common parameters or the ID sanitising that event applies.
        MobclickAgent.onEventValue(context, event, label, duration);
    }

    // Maps the game's pay type into the 1..99 range, falling back to 1
    private static int convertPayType(int payType) {
        // Pay types 1 to 29 map to 21 to 49, for example 5 becomes 25, and 100 to 149 map to 50 to
        // 99, for example 120 becomes 70. Anything else, such as 0 or 30, stays at 1, and the
        // final check resets any value outside 1 to 99 to 1.
        int target = 1;

        if (payType >= 1 && payType <= 29) {
            target = payType + 20;
        } else if (payType >= 100 && payType < 150) {
            target = payType + 50 - 100;
        }

        if (target <= 0 || target >= 100) {
            target = 1;
        }
        return target;
    }

    @Override
    public void bonus(double amount, int level) {
        UMGameAgent.bonus(amount, level);
    }

    @Override
    public void bonus(String object, int amount, double price, int level) {
        UMGameAgent.bonus(object, amount, price, level);
    }

    @Override
    public void buy(String amount, int level, double extra) {
        UMGameAgent.buy(amount, level, extra);
    }

    @Override
    public void failLevel(String map, String extra) {
        // Only the map is passed to Umeng; extra is dropped here and in finishLevel.
        UMGameAgent.failLevel(map);
    }

    @Override
    public void finishLevel(String map, String extra) {
        UMGameAgent.finishLevel(map);
    }

    @Override
    public void pay(double amount, double skip, int level) {
        // The third argument is remapped by convertPayType, so an out-of-range value reaches Umeng
        // as 1.
        UMGameAgent.pay(amount, skip, convertPayType(level));

    }

    @Override
    public void pay(double pay, String item, int payType, double amount, int version) {
        // The version argument is the one remapped, while payType is passed through unchanged.
        UMGameAgent.pay(pay, item, payType, amount, convertPayType(version));

    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String map) {
        UMGameAgent.startLevel(map);
    }

    @Override
    public void use(String amount, int level, double extra) {
        UMGameAgent.use(amount, level, extra);
    }
}
