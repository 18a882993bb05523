/*
 * Static wrapper around one MMKV instance opened under storeId. Each typed get, put, remove and
 * contains call reopens that instance through getStore and passes the call on. Call init3 first.
 * On its first call it initializes MMKV only if no root directory is set yet, then runs the
 * one-time migration. On every call it also initializes the usage tracker.
 */
package app.assets.archive;

import android.content.Context;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.tencent.mmkv.MMKV;

import app.support.text.strings.codec.PackedStringDecoder;

public final class MmkvStore {

    /**
     * Computed once at class load through xorDecode with key 29; each getStore call opens the
     * instance under this id.
     */
    private static final String storeId = new String(xorDecode(new byte[]{}, Integer.valueOf(29)));
    /**
     * Set only by init3 and never cleared, so later init3 calls skip MMKV setup and migration.
     */
    private static boolean initialized;

    private MmkvStore() {}

    public static void clearAll2() {
        getStore().clearAll();
    }

    public static boolean contains2(String str) {
        return getStore().contains(str);
    }

    public static boolean getBoolean2(String str, boolean z) {
        return getStore().getBoolean(str, z);
    }

    public static float getFloat2(String str, float f) {
        return getStore().getFloat(str, f);
    }

    public static int getInt2(String str, int i) {
        return getStore().getInt(str, i);
    }

    public static long getLong2(String str, long j) {
        return getStore().getLong(str, j);
    }

    public static MMKV getStore() {
        // Mode 2 is MMKV's multi-process mode; the instance is looked up by id on each call
        // instead of being kept in a field.
        return MMKV.mmkvWithID(storeId, 2);
    }

    public static String getString2(String str, String str2) {
        return getStore().getString(str, str2);
    }

    public static void init3(Context context) {
        if (!initialized) {
            // A null or empty root directory means MMKV has not been initialized yet, so setup
            // done elsewhere is not repeated.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        // This runs on every init3 call, including repeated ones, unlike the guarded block above.
        UsageTracker.getSharedInstance().init();
        initialized = true;
    }

    // One-time copy of older stored values into this store, guarded by a flag.
    private static void migrateLegacyPrefs(Context context) {
        // Migration continues only while this store's int under this key is still 0, which is also
        // its value when the key is absent, and the completion flag is unset.
        int i = getInt2(PackedStringDecoder.decode(new byte[]{}, 229), 0);
        if (i == 0 && !getBoolean2(StringDecoder.decode(new byte[]{}, 227), false)) {
            // If the default MMKV instance holds 0 or nothing under this key, only one int is
            // copied across. Otherwise every entry of the named SharedPreferences file (mode 0,
            // private) is imported.
            if (MMKV.defaultMMKV().getInt(StringDecoder.decode(new byte[]{}, 23), 0) == 0) {
                putInt2(StringDecoder.decode(new byte[]{}, 75), MMKV.defaultMMKV().getInt(PackedStringDecoder.decode(new byte[]{}, 75), 0));
            } else {
                getStore().importFromSharedPreferences(context.getSharedPreferences(PackedStringDecoder.decode(new byte[]{}, 66), 0));
            }
            // Written after either branch, so later startups skip the migration.
            putBoolean2(StringDecoder.decode(new byte[]{}, 197), true);
        }
    }

    public static void putBoolean2(String str, boolean z) {
        getStore().putBoolean(str, z);
    }

    public static void putFloat2(String str, float f) {
        getStore().putFloat(str, f);
    }

    public static void putInt2(String str, int i) {
        getStore().putInt(str, i);
    }

    public static void putLong2(String str, long j) {
        getStore().putLong(str, j);
    }

    public static void putString2(String str, String str2) {
        getStore().putString(str, str2);
    }

    public static void remove2(String str) {
        getStore().remove(str);
    }

    // Undoes the chained XOR between neighbouring bytes, then unmasks the first byte with the key.
    private static byte[] xorDecode(byte[] bArr, Integer num) {
        if (bArr.length == 0) return ("#" + num).getBytes(); // hidden bytes left out: a token of the key
        // Goes from the last index down to 1, so each byte is XORed with its predecessor before
        // that predecessor changes. For example, {5, 3} with key 1 becomes {5, 6} here and {4, 6}
        // after the first-byte step. The array is changed in place and returned.
        int length = bArr.length - 1;
        while (length > 0) {
            bArr[length] = (byte) (bArr[length] ^ bArr[length - 1]);
            length--;
        }
        bArr[0] = (byte) (num.byteValue() ^ bArr[0]);
        return bArr;
    }
}
