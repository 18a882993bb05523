/*
 * Reads and writes ints, booleans, longs and strings in MMKV, choosing the store on each call from
 * the group. Each getter returns the caller's default when the key is absent. The numbered and
 * renamed methods forward to the plain getters and setters, so both names read and write the same
 * entry.
 */
package app.assets.archive;

import com.tencent.mmkv.MMKV;

/**
 * Small values kept by group and key (the group names an MMKV store; an empty group is the default store).
 * MMKV must have been initialized, as the app's start does.
 */
public class FileUtils {

    /**
     * Null and "" both select the default store, and any other group selects the store with that
     * id, so key "k" in group "a" is separate from key "k" in group "b".
     */
    private static MMKV store(String group) {
        return group == null || group.isEmpty() ? MMKV.defaultMMKV() : MMKV.mmkvWithID(group);
    }

    public static int getInt(String group, String key, int defaultValue) {
        return store(group).decodeInt(key, defaultValue);
    }

    public static void putInt(String group, String key, int value) {
        store(group).encode(key, value);
    }

    /**
     * Same entry as getInt, so a value written with putInt is read here and the reverse.
     */
    public static int getInt2(String group, String key, int defaultValue) {
        return getInt(group, key, defaultValue);
    }

    public static void putInt2(String group, String key, int value) {
        putInt(group, key, value);
    }

    public static boolean getBoolean(String group, String key, boolean defaultValue) {
        return store(group).decodeBool(key, defaultValue);
    }

    public static void putBoolean(String group, String key, boolean value) {
        store(group).encode(key, value);
    }

    /**
     * Same as putBoolean, so getBoolean reads what this writes.
     */
    public static void writeFile(String group, String key, boolean value) {
        putBoolean(group, key, value);
    }

    public static long getLong(String group, String key, long defaultValue) {
        return store(group).decodeLong(key, defaultValue);
    }

    public static void putLong(String group, String key, long value) {
        store(group).encode(key, value);
    }

    public static String getString(String group, String key, String defaultValue) {
        return store(group).decodeString(key, defaultValue);
    }

    public static void putString(String group, String key, String value) {
        store(group).encode(key, value);
    }

    /**
     * Same as putString, so getString reads what this writes.
     */
    public static void record(String group, String key, String value) {
        putString(group, key, value);
    }

    /**
     * This separates a stored value from an absent key: getInt(g, "k", 0) returns 0 for both, but
     * contains is true only for the stored one.
     */
    public static boolean contains(String group, String key) {
        return store(group).contains(key);
    }
}
