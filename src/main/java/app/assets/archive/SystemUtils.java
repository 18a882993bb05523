/*
 * Static Android helpers with no shared state: immersive mode, exact decimal division, resource
 * and metadata lookups, a flat XML-to-map parser with a matching writer, installed packages,
 * screen size and the active network's label. Several lookups return 0, "" or null instead of
 * throwing, and several names and labels come from keyed decoded strings instead of literals.
 */
package app.assets.archive;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Xml;

import com.chi.lp.StringDecoder;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class SystemUtils {
    private SystemUtils() {
    }

    /**
     * Below API 19 the call does nothing.
     */
    public static void hideSystemUi(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Immersive sticky fullscreen: hides status and navigation bars.
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Each double goes through Double.toString so BigDecimal gets its short decimal form, then the
     * division keeps i decimal places with rounding mode 4 (half up): divide2(2, 3, 2) gives 0.67.
     * A zero divisor throws ArithmeticException.
     */
    public static double divide2(double d, double d2, int i) {
        return new BigDecimal(Double.toString(d)).divide(new BigDecimal(Double.toString(d2)), i, 4).doubleValue();
    }

    /**
     * Returns 0 for a null context, a missing package, or a name and type that match no resource
     * in this app's package.
     */
    public static int getResourceId(Context context, String str, String str2) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                return packageManager.getResourcesForApplication(context.getPackageName()).getIdentifier(str, str2, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Puts into a map, keyed by tag name, the text of each start tag whose next event is text.
     * Codes 1, 2 and 4 are XmlPullParser's END_DOCUMENT, START_TAG and TEXT. A repeated tag name
     * keeps its last text. A parse error or null input is logged and returns null.
     */
    public static Map<Object, Object> parseXmlToMap(String str) {
        try {
            Map<Object, Object> hashMap = new HashMap<>();
            XmlPullParser newPullParser = Xml.newPullParser();
            newPullParser.setInput(new StringReader(str));
            int eventType = newPullParser.getEventType();
            while (eventType != 1) {
                String name = newPullParser.getName();
                // Events that are not start tags, and the tag whose name matches the decoded key,
                // only advance the parser.
                if (eventType != 2 || StringDecoder.decode(new byte[0], 67).equals(name)) {
                    eventType = newPullParser.next();
                    continue;
                }
                // A start tag directly followed by text becomes one map entry.
                eventType = newPullParser.next();
                // When a child start tag follows instead, eventType stays at 2, so the next pass
                // handles that child without calling next() again.
                if (eventType == 4) {
                    String text = newPullParser.getText();
                    if (text != null) {
                        hashMap.put(name, text);
                    }
                }
            }
            return hashMap;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[0], 23), e.toString());
            return null;
        }
    }

    /**
     * Writes each entry as key, value and key again between decoded pieces, inside a decoded
     * opening and closing, in the map's iteration order. Entries with a null key or value are
     * skipped, so an empty map gives only the outer pieces.
     */
    public static String toXmlString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[0], 138));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!(key == null || value == null)) {
                sb.append(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 72));
                sb.append(key);
                sb.append(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 193));
                sb.append(value);
                sb.append(StringDecoder.decode(new byte[0], 229));
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[0], 49));
            }
        }
        sb.append(StringDecoder.decode(new byte[0], 220));
        return sb.toString();
    }

    /**
     * Flags 0 asks for basic package info; any failure, including a null context, returns null.
     */
    public static List<PackageInfo> getInstalledPackages2(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up a resource in this app's package by a decoded name and type; returns 0 when it is
     * absent or the context is null.
     */
    public static int getAppIconId(Context context) {
        if (context != null) {
            return getResourceId(context, app.text.codec.base.impl.TextDecoder.decode(new byte[0], 82), StringDecoder.decode(new byte[0], 15));
        }
        return 0;
    }

    /**
     * If the delimiter is absent, indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String trimAtDelimiter(String str) {
        return str.substring(0, str.indexOf(StringDecoder.decode(new byte[0], 16)));
    }

    /**
     * Example: xlarge has size bits 4 and gives true; normal has 2 and gives false.
     */
    public static boolean isLargeScreen(Context context) {
        // Screen size bits of screenLayout; 3 and above means large or bigger.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * Returns "" when there is no context or no connected or connecting network. A type name that
     * matches the decoded key gets its own label; otherwise the mobile subtype chooses the label.
     */
    public static String getNetworkType(Context context) {
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[0], 239))).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                return "";
            }
            if (activeNetworkInfo.getTypeName().toLowerCase().equals(app.text.codec.base.impl.TextDecoder.decode(new byte[0], 151))) {
                return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 222);
            }
            // Default label for any subtype the switch does not list.
            String str = StringDecoder.decode(new byte[0], 168);
            switch (activeNetworkInfo.getSubtype()) {
                case 3:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 49);
                case 5:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 120);
                case 6:
                    return StringDecoder.decode(new byte[0], 30);
                case 7:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 81);
                case 8:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 22);
                case 9:
                    return StringDecoder.decode(new byte[0], 143);
                case 10:
                    return StringDecoder.decode(new byte[0], 181);
                case 12:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 250);
                case 13:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 36);
                case 14:
                    return StringDecoder.decode(new byte[0], 191);
                case 15:
                    return app.text.codec.base.impl.TextDecoder.decode(new byte[0], 243);
                default:
                    return str;
            }
        } else {
            return "";
        }
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA, so metaData is filled in. A present value becomes
     * text by concatenation, so an integer 5 gives "5". An absent key, absent metadata or any
     * failure gives "".
     */
    public static String getMetaData(Context context, String str) {
        String str2 = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData.get(str) != null) {
                str2 = str2 + applicationInfo.metaData.get(str);
            }
            return str2;
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }
}
