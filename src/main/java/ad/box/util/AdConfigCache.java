package ad.box.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

/**
 * Helpers for ad configuration and bidding: parses flat JSON parameter objects and moves the prices
 * that go into bid win/loss notices by a small random step (at most a tenth of the price).
 */
public final class AdConfigCache {
    private static final Random RANDOM = new Random();

    private AdConfigCache() {
    }

    /** The string values of a flat JSON object, keyed by name; empty when the text is not a JSON object. */
    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    /** The price lowered by a random step of up to a tenth of it; never below zero. */
    public static int randomizeDown(int price) {
        return Math.max(0, price - step(price));
    }

    /** The price raised by a random step of up to a tenth of it. */
    public static int randomizeUp(int price) {
        return price + step(price);
    }

    /** The price reported to the network that won the bid. */
    public static int winPrice(int price) {
        return randomizeDown(price);
    }

    /** The price reported to a network that lost the bid. */
    public static int lossPrice(int price) {
        return randomizeUp(price);
    }

    private static int step(int price) {
        int range = Math.abs(price) / 10;
        return range > 0 ? RANDOM.nextInt(range + 1) : 0;
    }
}
