/*
 * Derives device-side values: a numeric carrier class read from the SIM, a yes/no from an integer
 * system setting, and an upper-case MD5 signature over sorted request parameters plus a device
 * token. The three static methods share no state. Each one reads from the Context or DeviceInfo on
 * every call, and all comparison strings come from TextDecoder or StringDecoder where they are
 * used.
 */
package app.device.info;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.assets.archive.Md5Util;
import app.text.codec.base.impl.TextDecoder;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DeviceUtils {

    // Returns 1, 2 or 3 for a recognised carrier prefix, 0 otherwise
    public static int getOperatorType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 46));
        String simOperator = telephonyManager.getSimOperator();
        if (simOperator != null) {
            // Groups are tested in the order 1, 2, 3, and the first matching prefix wins. A
            // non-null operator that matches none returns 0 without looking at the serial number,
            // and an empty operator string also stays in this branch.
            if (simOperator.startsWith(TextDecoder.decode(new byte[]{}, 204)) || simOperator.startsWith(TextDecoder.decode(new byte[]{}, 133)) || simOperator.startsWith(TextDecoder.decode(new byte[]{}, 165))) {
                return 1;
            }
            if (simOperator.startsWith(StringDecoder.decode(new byte[]{}, 27)) || simOperator.startsWith(StringDecoder.decode(new byte[]{}, 174)) || simOperator.startsWith(StringDecoder.decode(new byte[]{}, 225))) {
                return 2;
            }
            if (simOperator.startsWith(StringDecoder.decode(new byte[]{}, 208)) || simOperator.startsWith(TextDecoder.decode(new byte[]{}, 2)) || simOperator.startsWith(StringDecoder.decode(new byte[]{}, 158))) {
                return 3;
            }
        } else {
            String simSerialNumber = telephonyManager.getSimSerialNumber();
            // The serial is used only when the operator is null. Its trimmed form must be longer
            // than 6 characters, so a 6-character serial yields 0, and its first 6 characters must
            // equal a whole code rather than start with one.
            if (simSerialNumber != null && simSerialNumber.trim().length() > 6) {
                String substring = simSerialNumber.trim().substring(0, 6);
                if (substring.equals(TextDecoder.decode(new byte[]{}, 230))) {
                    return 1;
                }
                if (substring.equals(TextDecoder.decode(new byte[]{}, 1))) {
                    return 2;
                }
                if (substring.equals(TextDecoder.decode(new byte[]{}, 205))) {
                    return 3;
                }
            }
        }
        return 0;
    }

    public static boolean isSettingEnabled(Context context) {
        // A missing setting reads as the default 0, so only a stored value of exactly 1 gives
        // true; 2 or -1 give false.
        return Settings.System.getInt(context.getContentResolver(), TextDecoder.decode(new byte[]{}, 98), 0) == 1;
    }

    // Joins the non-empty entries in key order, appends the device value and returns the upper-case hash
    public static String signParams(HashMap<String, String> params) {
        // TreeMap sorts keys in natural String order, so the signature does not depend on HashMap
        // iteration order. For {b=2, a=1, c=""} the loop emits a, then b, and skips c.
        TreeMap<String, String> treeMap = new TreeMap<>(params);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0 && !StringDecoder.decode(new byte[]{}, 204).equals(entry.getKey())) {
                sb.append(entry.getKey());
                sb.append(TextDecoder.decode(new byte[]{}, 95));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, 251));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, 244));
        sb.append(DeviceInfo.getDeviceToken2());
        return Md5Util.md5(sb.toString()).toUpperCase();
    }
}
