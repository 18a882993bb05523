/*
 * Collects ad metadata parsed from a JSON response into per-id maps and later sends those maps out
 * as analytics events. afterToJson2 finds one entry in a JSON array, reads fields from its nested
 * objects, and stores a map keyed by the response's id string. setAdType must be called for that
 * id first, or the stored type is null. tjEvent and tjShowEvent look up the stored map by id, add
 * a message or a type to it, and forward it; only tjEvent is gated by the remote config check in
 * isReportData.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.adapter.AdAdapter;
import com.app.sdk.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.logging.LogFunctions;

import ad.overlay.AdItem;
import app.ads.sdk.core.module.AdManagerHolder;
import app.assets.archive.InfoForwarder;
import app.assets.archive.Logger2;
import adsdk.text.codec.crypto.strings.StringDecoder;
import app.ads.manager.AdSdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {

    /**
     * Maps the id string from afterToJson2 to its field map; tjEvent and tjShowEvent put into
     * these same map objects, so added values stay in them across later calls.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<>();
    public static HashMap<String,String> adTypeMap = new HashMap<>();

    /**
     * Any parse failure, such as an unparseable array, a missing key or a non-object value, is
     * caught by the outer catch, and nothing is stored for the id.
     */
    public static void afterToJson2(JSONObject jsonObject) {
        String x = jsonObject.optString(ByteStrings.decode(new byte[]{},80));
        String y = jsonObject.optString(StringDecoder.decode(new byte[]{},45));
        LogFunctions.logError(StringDecoder.decode(new byte[]{},112),
                ByteStrings.decode(new byte[]{},197) + jsonObject);
        String title = null;
        String description = null;
        String imageUrl = null;
        String iconUrl = null;
        String id = null;
        try {
            JSONArray jsonArray = new JSONArray(y);
            JSONObject jsonObject1 = null;
            // The loop stops at the first element whose text contains the marker; if none matches,
            // jsonObject1 is left as the last element, so the null check below only returns early
            // on an empty array.
            for (int index = 0; index < jsonArray.length(); index++) {
                jsonObject1 = jsonArray.getJSONObject(index);
                if (jsonObject1.toString().contains(ByteStrings.decode(new byte[]{},59))) {
                    break;
                }
            }
            if (jsonObject1 == null) {
                return;
            }
            // get throws on a missing key and the cast throws on a non-object value; the outer
            // catch handles both.
            JSONObject info = (JSONObject) jsonObject1.get(ByteStrings.decode(new byte[]{},63));
            JSONObject extra = (JSONObject) jsonObject1.get(StringDecoder.decode(new byte[]{},161));

            // title and description default to an empty string while imageUrl and iconUrl default
            // to null; TextUtils.isEmpty treats both cases as empty in the flag logic below.
            try { title = info.optString(StringDecoder.decode(new byte[]{},65),""); } catch (Throwable e) { e.printStackTrace(); }
            try { description = info.optString(StringDecoder.decode(new byte[]{},143),""); } catch (Throwable e) { e.printStackTrace(); }
            try { imageUrl = extra.optString(StringDecoder.decode(new byte[]{},29),null); } catch (Throwable e) { e.printStackTrace(); }
            try { iconUrl = extra.optString(ByteStrings.decode(new byte[]{},162),null); } catch (Throwable e) { e.printStackTrace(); }
            try { extra.optString(StringDecoder.decode(new byte[]{},14),null); } catch (Throwable e) { e.printStackTrace(); }

            try { jsonObject.optString(ByteStrings.decode(new byte[]{},66)); } catch (Throwable e) { e.printStackTrace(); }
            try { jsonObject.optString(StringDecoder.decode(new byte[]{},22)); } catch (Throwable e) { e.printStackTrace(); }
            try { jsonObject.optString(StringDecoder.decode(new byte[]{},26)); } catch (Throwable e) { e.printStackTrace(); }
            try { jsonObject.optString(StringDecoder.decode(new byte[]{},181)); } catch (Throwable e) { e.printStackTrace(); }
            try { info.get(ByteStrings.decode(new byte[]{},179)).toString(); } catch (Throwable e) { e.printStackTrace(); }
            try { info.get(StringDecoder.decode(new byte[]{},175)).toString(); } catch (Throwable e) { e.printStackTrace(); }
            try {
                // toString turns a numeric id into text; if the key is missing, id stays null and
                // null is stored.
                id = info.get(StringDecoder.decode(new byte[]{},101)).toString();
                // Only logged when the id could be read
                try{
                    Logger2.debug(StringDecoder.decode(new byte[]{},230),ByteStrings.decode(new byte[]{},80)+id);
                }catch (Throwable e){
                    e.printStackTrace();
                }
            } catch (Throwable e) { e.printStackTrace(); }

            // Flag for the first empty field; an empty icon overrides an empty image
            int tt = 0;
            // Title "a", image empty, icon set gives 7; title set and both URLs set gives 0; an
            // empty title gives 1 whatever the URLs are.
            if (TextUtils.isEmpty((title))) {
                tt = 1;
            }else {
                if (TextUtils.isEmpty((imageUrl))) {
                    tt = 7;
                }
                if (TextUtils.isEmpty((iconUrl))) {
                    tt = 2;
                }
            }

            HashMap hashMap = new HashMap();
            hashMap.put(ByteStrings.decode(new byte[]{},222), title);
            hashMap.put(StringDecoder.decode(new byte[]{},12), id);
            hashMap.put(StringDecoder.decode(new byte[]{},62), description);
            hashMap.put(StringDecoder.decode(new byte[]{},13),getAdType(x));
            hashMap.put(ByteStrings.decode(new byte[]{},89),tt);
            hashMap.put(ByteStrings.decode(new byte[]{},44),x);
            // Replaces any earlier map for the same id, so values added by earlier event calls are
            // lost.
            hashMaps.put(x,hashMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static String getAdType(String id){
        return adTypeMap.get(id);
    }

    /**
     * Fetches the config on every call; returns true only when the string is non-empty, parses as
     * an object, has the key and holds the int 1. A non-int value throws JSONException, which
     * leads to false.
     */
    private static boolean isReportData(){
        String str = RemoteConfig.fetchConfig(StringDecoder.decode(new byte[]{},233));
        boolean reportEnabled = false;
        JSONObject jsonObject;
        if (!TextUtils.isEmpty(str)) {
            try {
                jsonObject = new JSONObject(str);
                if (jsonObject.has(ByteStrings.decode(new byte[]{},164))){
                    int value = jsonObject.getInt(StringDecoder.decode(new byte[]{},34));
                    Logger2.debugWithStack(AdAdapter.TAG, StringDecoder.decode(new byte[]{},22) + value);
                    if (value == 1) {
                        reportEnabled = true;
                    }

                    return reportEnabled;
                }else {
                    return false;
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
                return false;
            }

        } else {
            Logger2.debugWithStack(AdAdapter.TAG, ByteStrings.decode(new byte[]{},13));
            return false;
        }
    }

    public static void setAdType(String id,String adType){
        adTypeMap.put(id,adType);
    }

    public static void tjEvent(String id, String msg, int type) {
        HashMap hashMap = (HashMap) hashMaps.get(id);
        // isReportData runs before the null check, so the config is fetched even for unknown ids.
        if (!isReportData()||hashMap==null){
            return;
        }
        // After this put the map has at least one entry, so the size check below always passes.
        hashMap.put(ByteStrings.decode(new byte[]{},254),msg);
        if (AdManagerHolder.info!=null&&hashMap.size()!=0){

            Logger2.debug(AdAdapter.TAG,StringDecoder.decode(new byte[]{},122)+hashMap);

            // Passes the stored map itself, so it keeps msg for later reports such as tjShowEvent.
            AdManagerHolder.info.event2(AdSdkManager.getManager().getApplication(),StringDecoder.decode(new byte[]{},47),hashMap);
        }
    }

    public static void tjShowEvent(AdItem adItem){
        // adItem must be non-null; nothing here catches the exception, and this path skips the
        // isReportData gate.
        HashMap hashMap = (HashMap) hashMaps.get(adItem.getId());

        if (hashMap!=null){
            String type = adItem.getType();
            // Overwrites the type from any previous show of the same id.
            hashMap.put(ByteStrings.decode(new byte[]{},122),type);

            Logger2.debug(AdAdapter.TAG, ByteStrings.decode(new byte[]{},124)+hashMap);

            InfoForwarder.report(AdSdkManager.getManager().getApplication(), ByteStrings.decode(new byte[]{},84),hashMap);
        }

    }
}
