/*
 * Static device-state probes that callers can use independently: a content-provider lookup by key,
 * ADB and developer-setting reads, emulator signs in Build fields, a VPN check on the active
 * network, and reflective system-property access. None of them keeps state or needs a call order.
 * Two methods share helpers: isEmulator normalises Build fields through lowerOrEmpty, and
 * isDebugSettingsEnabled reads a property through getSystemProperty. Most methods catch exceptions
 * and return null, false or a default, but isVpnActive and the Settings reads in
 * isDebugSettingsEnabled do not catch.
 */
package app.device.check;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.chi.lp.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.common.text.ObfuscatedHelper.StringDecoder.StringDecoder;

public class DeviceUtils {

    /**
     * Turning null into an empty string lets isEmulator call contains on any Build field without a
     * NullPointerException, and lowercasing makes each match ignore case.
     */
    private static String lowerOrEmpty(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    /**
     * 查询属性
     */
    public static String queryStringValue(Context context, String key) {
        // The cursor is declared outside the try so that finally can close it on every path,
        // including when the query itself throws.
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri parse = Uri.parse(StringDecoder.decodeString(new byte[]{}, 67));
            String[] strArr = {};
            String selection = StringCipher.decode(new byte[]{}, 44);
            // The projection is an empty array, and key is the only argument bound into the
            // decoded selection.
            cursor = contentResolver.query(parse, strArr, selection, new String[]{key}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first column of the first row is read, and any further rows are
                // ignored.
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            // Any failure gives null, which is the same result as no matching row, so callers
            // cannot tell the two apart.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // ---------- ADB状态检测 ----------
    public static boolean isAdbEnabled(Context context) {
        try {
            // Without a default, getInt throws when the setting is absent, and the catch below
            // turns that into false.
            int adbEnabled = Settings.Secure.getInt(
                context.getContentResolver(),
                StringCipher.decode(new byte[]{}, 172)
            );
            return adbEnabled != 0;
        } catch (Exception ignored) {}
        return false;
    }

    // ---------- 模拟器基础检测 ----------
    public static boolean isEmulator() {
        final String buildType = lowerOrEmpty(Build.TYPE);
        final String tags = lowerOrEmpty(Build.TAGS);
        final String product = lowerOrEmpty(Build.PRODUCT);
        final String model = lowerOrEmpty(Build.MODEL);
        final String manufacturer = lowerOrEmpty(Build.MANUFACTURER);
        final String fingerprint = lowerOrEmpty(Build.FINGERPRINT);
        final String host = lowerOrEmpty(Build.HOST);

        // Checks run in sequence and the first match returns true, so the later Build reads and
        // the reflective lookups run only when nothing earlier matched.
        if (buildType.contains(StringCipher.decode(new byte[]{}, 104))
                || buildType.contains(StringCipher.decode(new byte[]{}, 245))) return true;
        if (product.contains(StringCipher.decode(new byte[]{}, 112))) return true;
        if (model.contains(StringCipher.decode(new byte[]{}, 122)) || model.contains(StringDecoder.decodeString(new byte[]{}, 12))) return true;
        if (manufacturer.contains(StringDecoder.decodeString(new byte[]{}, 249))) return true;
        if (fingerprint.contains(StringDecoder.decodeString(new byte[]{}, 221))
                || fingerprint.contains(StringDecoder.decodeString(new byte[]{}, 101))
                || fingerprint.contains(StringCipher.decode(new byte[]{}, 240))
                || fingerprint.contains(StringCipher.decode(new byte[]{}, 147))) return true;
        if (host.contains(StringCipher.decode(new byte[]{}, 98))
                || host.contains(StringDecoder.decodeString(new byte[]{}, 139))
                || host.contains(StringCipher.decode(new byte[]{}, 236))
                || host.contains(StringDecoder.decodeString(new byte[]{}, 178))) return true;
        if (tags.contains(StringDecoder.decodeString(new byte[]{}, 104)))
            return true;
        // Compare two static Build fields, read by reflection, with known values
        try {
            // The field is read with get(null), so it must be static. A missing field, or a null
            // value whose toString throws, lands in the catch and gives false.
            Field primaryField = Build.class.getDeclaredField(StringCipher.decode(new byte[]{}, 85));
            primaryField.setAccessible(true);
            if (StringDecoder.decodeString(new byte[]{}, 26).equals(primaryField.get(null).toString())) return true;
            // The second field is looked up only when the first one did not match.
            Field secondaryField = Build.class.getDeclaredField(StringCipher.decode(new byte[]{}, 144));
            secondaryField.setAccessible(true);
            if (StringCipher.decode(new byte[]{}, 68).equals(secondaryField.get(null).toString())) return true;
        } catch (Exception ignored) {}
        return false;
    }

    // ---------- VPN检测 ----------
    public static boolean isVpnActive(Context context) {
        // Below API 24 the method returns false without checking anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCipher.decode(new byte[]{}, 13));
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                if (nc != null) {
                    // Only the currently active network is inspected, so a VPN that is not the
                    // active network is not reported.
                    return nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        }
        return false;
    }

    // ---------- 开发者选项检测 ----------
    public static boolean isDebugSettingsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This Global setting is read only on API 30 and above, with 0 used when it is
            // missing.
            if (Settings.Global.getInt(context.getContentResolver(), StringDecoder.decodeString(new byte[]{}, 212), 0) != 0) {
                return true;
            }
        }
        // A default of 0 makes an absent setting count as off, and only positive values count as
        // on.
        if (Settings.Secure.getInt(context.getContentResolver(), StringCipher.decode(new byte[]{}, 216), 0) > 0) {
            return true;
        }
        // Any non-empty property value counts as enabled. TextUtils.isEmpty treats a null result
        // from the null default as off.
        return !TextUtils.isEmpty(getSystemProperty(StringCipher.decode(new byte[]{}, 159), null));
    }

    /**
     * Calls a decoded class's two-argument static string method by reflection. Any failure, or a
     * null result, returns def instead.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> c = Class.forName(StringCipher.decode(new byte[]{}, 31));
            Method m = c.getDeclaredMethod(StringCipher.decode(new byte[]{}, 133), String.class, String.class);
            m.setAccessible(true);
            Object result = m.invoke(null, key, def);
            return result != null ? (String) result : def;
        } catch (Exception ignored) {
            return def;
        }
    }
}
