/*
 * Sends analytics events through AdManagerHolder.info.event2, each with a string map; both methods
 * do nothing when that holder field is null.
 */
package app.assets.archive;

import android.content.Context;

import com.chi.lp.StringDecoder;
import com.adsdk.AdSdk;
import app.ads.sdk.core.module.AdManagerHolder;

import java.util.HashMap;

public class AdViewCallback {
    /**
     * AdSdk.check runs before the null test, so it is evaluated even when no event is sent; its
     * boolean becomes "1" or "0", stored beside the input string in a new map.
     */
    public static void reportCheckedEvent(Context context, String str) {
        int checked = AdSdk.check(str) ? 1 : 0;
        if (AdManagerHolder.info != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 36), str);
            hashMap.put(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 129), "" + checked);
            AdManagerHolder.info.event2(context, StringDecoder.decode(new byte[0], 34), hashMap);
        }
    }

    public static void reportEvent(Context context, String str, HashMap<String, String> hashMap) {
        if (AdManagerHolder.info != null) {
            // The entry goes into the caller's own map, so the caller sees it after the call; with
            // a null holder the map is left untouched.
            hashMap.put(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 226), str);
            AdManagerHolder.info.event2(context, app.text.codec.base.impl.TextDecoder.decode(new byte[0], 121), hashMap);
        }
    }
}
