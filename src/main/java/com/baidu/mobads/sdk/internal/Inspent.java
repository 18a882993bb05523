/*
 * Records a bid from a JSON argument as a pending record. When an ad item is handled, it tags that
 * record with the ad's id, type and fee, files it under the ad id and may send it to an analytics
 * listener. A later show call for the same id forwards the filed record. All state lives in static
 * fields, so emSong must run before tjEvent for a record to exist, and tjEvent must run before
 * tjShowEvent for that id. A remote config value decides whether the analytics event is sent.
 */
package com.baidu.mobads.sdk.internal;

import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.app.sdk.RemoteConfig;
import com.dalrefen.baiduads.BaiduAdapter;

import java.util.HashMap;

import ad.bidding.LogUtils;
import ad.overlay.AdItem;
import app.ads.sdk.core.module.AdManagerHolder;
import app.download.listener.AnalyticsListener;
import app.assets.archive.InfoForwarder;
import app.assets.archive.Logger2;
import app.ads.manager.AdSdkManager;
import ads.text.codec.strings.decode.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

    /**
     * Filed records keyed by ad id; a later tjEvent for the same id replaces the earlier entry.
     */
    private static HashMap<Integer, HashMap> common_maps = new HashMap();
    /**
     * Pending record from the last accepted emSong call, or null when the last call was rejected
     * or none was made.
     */
    public static HashMap map1 = null;
    /**
     * Written by setAdStyle; nothing shown here reads it.
     */
    private static HashMap<Integer, String> ad_styles = new HashMap<>();


    public static void emSong(JSONObject args) {
        String msg = TextDecoder.decode(new byte[]{}, 138) + args;
        LogUtils.printLong(StringDecoder.decode(new byte[]{}, 135), msg);
        String iv = args.optString(StringDecoder.decode(new byte[]{}, 118));
        String price = args.optString(StringDecoder.decode(new byte[]{}, 139));
        String imsi = args.optString(StringDecoder.decode(new byte[]{}, 21));
        String oaid = args.optString(TextDecoder.decode(new byte[]{}, 158));
        String token = args.optString(TextDecoder.decode(new byte[]{}, 9));
        HashMap d = new HashMap();
        d.put(TextDecoder.decode(new byte[]{}, 143), price);
        d.put(TextDecoder.decode(new byte[]{}, 189), imsi);
        d.put(TextDecoder.decode(new byte[]{}, 85), iv);
        // Cleared first so a record from an earlier call never outlives a rejected one.
        map1 = null;
        // optString returns an empty string for a missing key, so the record is kept only when at
        // least one of these two values is present and non-empty.
        if (TextUtils.isEmpty(imsi) && TextUtils.isEmpty(token)) {
            Logger2.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 25) + d);
        } else {
            map1 = d;
        }
    }

    /**
     * True only when the fetched config is non-empty, parses as JSON, has the checked key and
     * yields an integer equal to 1; an empty config, malformed JSON, a missing key or a
     * non-integer value (JSONException, caught) all give false.
     */
    private static boolean isReportData() {
        String json = RemoteConfig.fetchConfig(TextDecoder.decode(new byte[]{}, 2));
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject Object = new JSONObject(json);
                if (Object.has(StringDecoder.decode(new byte[]{}, 199))) {
                    int val = Object.getInt(TextDecoder.decode(new byte[]{}, 95));
                    Logger2.debugWithStack(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 244) + val);
                    return val == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Logger2.debugWithStack(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 148));
        }
        return false;
    }

    public static void setAdStyle(int adId, String type) {
        ad_styles.put(adId, type);
    }

    public static void tjEvent(AdItem item, String fee) {
        // The filed value is the map1 object itself, so a second tjEvent before the next emSong
        // writes the new ad's fields into the record already filed under the earlier id.
        if (map1 != null) {
            int id = item.getAdId();
            map1.put(StringDecoder.decode(new byte[]{}, 127), id);
            map1.put(StringDecoder.decode(new byte[]{}, 241), item.getType());
            map1.put(TextDecoder.decode(new byte[]{}, 230), fee);
            map1.put(StringDecoder.decode(new byte[]{}, 40), 0);
            common_maps.put(item.getAdId(), map1);
            // Config is fetched on every call, so a change takes effect on the next ad item.
            if (isReportData()) {
                AnalyticsListener info = AdManagerHolder.info;
                // Without a registered listener the record is still filed but no event is sent.
                if (info != null) {
                    info.event2(AdSdkManager.getManager().getApplication(), StringDecoder.decode(new byte[]{}, 235), map1);
                }
            }
        }
    }


    public static void tjShowEvent(AdItem item) {
        // Null when no tjEvent filed a record for this id, in which case nothing is forwarded.
        HashMap map = common_maps.get(item.getAdId());
        if (map != null) {
            InfoForwarder.report(AdSdkManager.getManager().getApplication(), StringDecoder.decode(new byte[]{}, 224), map);
        }
    }

}
