package com.adsdk;

import java.util.HashMap;
import java.util.Map;

import ad.overlay.AdManager;

/** Placement keys: their normal form, whether one is configured, and how often each was shown. */
public final class AdSdk {
    private static final Map<String, Integer> EVENTS = new HashMap<>();

    private AdSdk() {
    }

    public static String normalizeKey(String key) {
        return key == null ? "" : key.trim();
    }

    public static String buildPlacementKey(String placementId) {
        return normalizeKey(placementId);
    }

    /** The key an ad slot files its ad under: its placement key. */
    public static String buildKey(String adId) {
        return normalizeKey(adId);
    }

    /** The key of a slot's load: the placement's, as AdManager files each load under it (the bounds go as extras). */
    public static String buildRequestKey(String adId, int width, int height, int x, int y, int padding) {
        return normalizeKey(adId);
    }

    public static boolean isPlacementValid(String key) {
        return AdManager.getInstance().hasPlacement(normalizeKey(key));
    }

    public static boolean check(String key) {
        return isPlacementValid(key);
    }

    public static synchronized void recordEvent(String key) {
        Integer count = EVENTS.get(key);
        EVENTS.put(key, count == null ? 1 : count + 1);
    }

    public static synchronized int getEventCount(String key) {
        Integer count = EVENTS.get(key);
        return count == null ? 0 : count;
    }
}
