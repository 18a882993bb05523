/*
 * Adapts the app's analytics adapter interface to Umeng and StatsReporter. init starts
 * StatsReporter, the lifecycle hooks and the two simpler event overloads do nothing, and the pay
 * calls go to UMGameAgent. The map form of event picks a channel type from the event name and
 * copies the parameters, converting some values to integers. It then adds device identifiers,
 * merges common parameters from StatsReporter and sends one or two Umeng events.
 */
package com.velraria.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.ad.kuaishou.StatsReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import app.analytics.SdkAdapter;
import app.assets.archive.Logger2;
import app.text.codec.base.decoder.TextDecoder;

public class AnalyticsEventReporter extends SdkAdapter {

    private static final String TAG = StringDecoder.decode(new byte[]{},  98);

    @Override
    public boolean init(Context context) {
        Logger2.debug(TextDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 7));
        StatsReporter.initialize(context);
        return true;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void event(Context context, String event) {
    }

    @Override
    public void event(Context context, String event, String label) {
    }

    @Override
    public void event(Context context, String event, HashMap<String, String> map) {

        HashMap<String, Object> mapz = new HashMap<>();
        // chType stays empty when the event matches none of the six names, which selects the
        // single plain Umeng call at the end.
        String chType = "";
        if (event.equals(StringDecoder.decode(new byte[]{},  191))) {
            chType = StringDecoder.decode(new byte[]{},  247);
        } else if (event.equals(StringDecoder.decode(new byte[]{},  251))) {
            chType = TextDecoder.decode(new byte[]{}, 201);
        } else if (event.equals(StringDecoder.decode(new byte[]{},  216))) {
            chType = StringDecoder.decode(new byte[]{},  205);
        } else if (event.equals(StringDecoder.decode(new byte[]{},  40))) {
            chType = TextDecoder.decode(new byte[]{}, 48);
        } else if (event.equals(TextDecoder.decode(new byte[]{}, 180))) {
            chType = StringDecoder.decode(new byte[]{},  150);
        } else if (event.equals(TextDecoder.decode(new byte[]{}, 26))) {
            chType = StringDecoder.decode(new byte[]{},  179);
        }
        // One key is skipped entirely. A non-empty value under a key containing a given substring
        // is stored as an Integer when it parses: "12" becomes 12, but "1.5" fails Integer.valueOf
        // and is kept as a string.
        for (String oldKey : map.keySet()) {
            if (StringDecoder.decode(new byte[]{},  165).equals(oldKey)) continue;
            Object value = map.get(oldKey);
            if (oldKey.contains(TextDecoder.decode(new byte[]{}, 236)) && !TextUtils.isEmpty((String) value)) {
                try {
                    mapz.put(oldKey, Integer.valueOf((String) value));
                } catch (Exception e) {
                    mapz.put(oldKey, value);
                }
            } else {
                mapz.put(oldKey, value);
            }
        }
        // Identifiers are added after the copy, so they replace caller values under the same keys;
        // the last two are added only when non-empty.
        mapz.put(StringDecoder.decode(new byte[]{},  236), DeviceInfo.getAndroidIdValue());
        mapz.put(StringDecoder.decode(new byte[]{},  78), DeviceInfo.getDeviceOaid());
        mapz.put(TextDecoder.decode(new byte[]{}, 72), DeviceInfo.getCachedHashId());
        if (!TextUtils.isEmpty(DeviceInfo.getPhoneIdentifier())) {
            mapz.put(TextDecoder.decode(new byte[]{}, 145), DeviceInfo.getPhoneIdentifier());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValue2())) {
            mapz.put(TextDecoder.decode(new byte[]{}, 108), DeviceInfo.getStoredValue2());
        }

        Logger2.debug(StringDecoder.decode(new byte[]{},  86), StringDecoder.decode(new byte[]{},  152) + event + StringDecoder.decode(new byte[]{},  89) + chType + TextDecoder.decode(new byte[]{}, 123) + mapz);
        // The map is replaced by the one StatsReporter returns, so its common parameters reach
        // every Umeng call below.
        mapz = StatsReporter.withCommonParams(mapz);
        if (chType.length() > 0) {
            // Three event names also get an extra Umeng event whose name is built from a prefix,
            // one caller parameter and chType.
            if (event.equals(TextDecoder.decode(new byte[]{}, 107))
                    || event.equals(StringDecoder.decode(new byte[]{},  162))
                    || event.equals(StringDecoder.decode(new byte[]{},  153))) {
                MobclickAgent.onEventObject(context,
                        StringDecoder.decode(new byte[]{},  39) + map.get(TextDecoder.decode(new byte[]{}, 187)) + TextDecoder.decode(new byte[]{}, 37) + chType, mapz);
            }

            String cnType = map.get(StringDecoder.decode(new byte[]{},  92));
            // cnType comes from the caller's map unless chType contains a given substring, which
            // forces a fixed value into the event name.
            if (chType.contains(TextDecoder.decode(new byte[]{}, 14))) {
                cnType = TextDecoder.decode(new byte[]{}, 46);
            }

            MobclickAgent.onEventObject(context,
                    StringDecoder.decode(new byte[]{},  86) + map.get(TextDecoder.decode(new byte[]{}, 113)) + StringDecoder.decode(new byte[]{},  191) + cnType + TextDecoder.decode(new byte[]{}, 156) + chType, mapz);
        } else {
            // Events without a channel type keep their own name and carry the enriched map.
            MobclickAgent.onEventObject(context, event, mapz);
        }
    }

    @Override
    public void pay(double cash, double price, int count) {
        UMGameAgent.pay(cash, price, count);
    }

    @Override
    public void pay(double cash, String item, int count, double price, int channel) {
        UMGameAgent.pay(cash, item, count, price, channel);
    }

}
