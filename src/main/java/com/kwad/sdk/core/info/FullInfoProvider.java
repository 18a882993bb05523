/*
 * Builds a device description string from an ordered key/value map. The first call to
 * getInfoString fills the map from system services and device utilities, and later calls reuse
 * those values. The entries are then joined into one string, and the prefix flag decides whether a
 * leading fragment is inserted. The user agent is resolved separately and kept in a field after
 * the first non-empty lookup. The prefix flag is mutable instance state that setPrefixEnabled
 * changes, and both getPrefix and getInfoString read it on every call.
 */
package com.kwad.sdk.core.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.chi.lp.TextCipher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.ContextUtils;
import com.kwad.sdk.utils.DeviceInfo;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.view.util.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import protect.runtime.strings.codec.impl.StringDecoder;

public final class FullInfoProvider implements InfoProvider {

    /**
     * Static and shared by all instances; every getLocaleLanguage call overwrites it.
     */
    private static Locale locale;

    /**
     * 是否在 info 前拼接前缀
     */
    private boolean prefixEnabled = true;

    /**
     * Insertion order is kept, so the output follows the order of the puts in fillInfoMap; an
     * empty map means it has not been filled yet.
     */
    private Map<String, String> infoMap = new LinkedHashMap<>();

    /**
     * Each entry becomes a leading separator, the key, a second separator and then the value; an
     * empty map gives an empty builder.
     */
    private StringBuilder joinInfoEntries() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            sb.append(TextCipher.decrypt(new byte[]{}, 73)).append(entry.getKey())
                    .append(StringDecoder.decode(new byte[]{}, 40)).append(entry.getValue());
        }
        return sb;
    }

    private static String getLocaleLanguage() {
        // On API 24 and later the first entry of the default LocaleList is used; older versions
        // use the single default Locale.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }

        // If no locale was found, CHINESE is the fallback, so the method never returns from a null
        // locale.
        if (locale == null) {
            locale = Locale.CHINESE;
        }
        return locale.getLanguage();
    }

    /**
     * 根据当前 PSS（单位 KB）计算内存开销上限（单位：字节）
     */
    private static long calcPssLimit(final long coreCount) {
        long pssLimitKb;
        // The input is PSS in KB. For example, 300000 gives tier 0 and returns 524,288,000 bytes;
        // 600000 gives tier 1, so 300000 KB is 307,200,000 bytes; 1,200,000 gives tier 2, so
        // 400000 KB is 409,600,000 bytes.
        long tier = coreCount / 512000L;
        if (tier == 0L) {
            return 512000L << 10;
        } else if (tier == 1L) {
            pssLimitKb = coreCount / 2L;
        } else {
            pssLimitKb = coreCount / 3L;
        }
        // Shifting left by 10 multiplies by 1024 to turn KB into bytes.
        return pssLimitKb << 10;
    }

    private void fillInfoMap(Context context) {
        infoMap.put(StringDecoder.decode(new byte[]{}, 29), TextCipher.decrypt(new byte[]{}, 66));
        infoMap.put(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 17));
        infoMap.put(TextCipher.decrypt(new byte[]{}, 228), String.valueOf(AbiUtil.isArm64(context) ? 1 : 0));
        // 总内存，单位：MB
        infoMap.put(StringDecoder.decode(new byte[]{}, 71), String.valueOf(DeviceInfo.getTotalMemory(context) >> 20));
        infoMap.put(TextCipher.decrypt(new byte[]{}, 123), TextCipher.decrypt(new byte[]{}, 144));
        infoMap.put(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 182));

        infoMap.put(TextCipher.decrypt(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 18));

        infoMap.put(StringDecoder.decode(new byte[]{}, 75),
                String.valueOf(ViewUtils.getStatusBarHeightDip(context)));

        infoMap.put(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 137));

        infoMap.put(TextCipher.decrypt(new byte[]{}, 4), getNetworkType(context));
        infoMap.put(TextCipher.decrypt(new byte[]{}, 111), String.valueOf(getLowEndFlag(context)));
        infoMap.put(TextCipher.decrypt(new byte[]{}, 209), String.valueOf(getDarkModeFlag(context)));
        int debugMode = DeviceInfo.getDebugMode(context);
        // Only values 1 to 14 set the flag; zero, negative values and 15 or more give 0.
        int debugFlag = debugMode > 0 && debugMode < 15 ? 1 : 0;
        infoMap.put(StringDecoder.decode(new byte[]{}, 12), String.valueOf(debugFlag));


        // This also updates the static locale field as a side effect.
        infoMap.put(StringDecoder.decode(new byte[]{}, 121), getLocaleLanguage());
        infoMap.put(StringDecoder.decode(new byte[]{}, 85), String.valueOf(ContextUtils.getScreenHeight(context)));
        infoMap.put(TextCipher.decrypt(new byte[]{}, 91), String.valueOf(ContextUtils.getScreenWidth(context)));

        infoMap.put(StringDecoder.decode(new byte[]{}, 65), String.valueOf(ContextUtils.getScreenDensity(context)));

        infoMap.put(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 76));

        infoMap.put(TextCipher.decrypt(new byte[]{}, 227), String.valueOf(getMemoryPressureFlag(context)));
    }

    private String userAgent;

    private String resolveUserAgent(Context c) {
        // A cached non-empty value is returned without touching the context.
        if (!TextUtils.isEmpty(this.userAgent)) {
            return this.userAgent;
        } else {
            if (c == null) {
                return "";
            } else {
                try {
                    if (!TextUtils.isEmpty(this.userAgent)) {
                        return this.userAgent;
                    } else {
                        // API 17 and later use the WebView default user agent; older versions read
                        // a system property.
                        if (Build.VERSION.SDK_INT >= 17) {
                            this.userAgent = WebSettings.getDefaultUserAgent(c);
                        } else {
                            this.userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, 92));
                        }

                        return this.userAgent;
                    }
                } catch (Exception e) {
                    // On failure the cached field is returned, which is null or empty here because
                    // the earlier check did not find a non-empty value.
                    Logger2.printStackTraceOnly(e);
                    return this.userAgent;
                }
            }
        }
    }

    private static String getNetworkType(Context context) {
        // A null context gives a fixed label without querying connectivity.
        if (context == null) {
            return TextCipher.decrypt(new byte[]{}, 215);
        }
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(context);
        String result;

        if (networkInfo == null) {
            result = TextCipher.decrypt(new byte[]{}, 245);
        } else {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    String extraInfo = networkInfo.getSubtypeName();
                    // Mobile networks report their subtype name, or the type name when the subtype
                    // is empty.
                    result = TextUtils.isEmpty(extraInfo) ? networkInfo.getTypeName() : extraInfo;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    result = TextCipher.decrypt(new byte[]{}, 17);
                    break;
                default:
                    result = StringDecoder.decode(new byte[]{}, 246);
                    break;
            }
        }
        return result;
    }

    /**
     * 内存阈值上限：500MB（单位：字节）
     */
    private static long SYNC_XHR_LOAD_MEM_CEILING = 512000L << 10;

    /**
     * Caps the system threshold at 524,288,000 bytes; for example, a 600 MB threshold becomes 500
     * MB and a 200 MB threshold is unchanged.
     */
    private static long clampThreshold(long threshold) {
        if (threshold > SYNC_XHR_LOAD_MEM_CEILING) {
            return SYNC_XHR_LOAD_MEM_CEILING;
        } else {
            return threshold;
        }
    }

    /** 非 64 位或总内存不超过 4096MB 时返回 1 */
    private static int getLowEndFlag(Context context) {
        long totalMem = DeviceInfo.getTotalMemory(context) >> 20;
        boolean is64Bit = AbiUtil.isArm64(context);
        // A 64-bit device with 6144 MB gives 0; a 64-bit device with exactly 4096 MB, or any
        // non-64-bit device, gives 1.
        int lowEndFlag = ((!is64Bit || totalMem <= 4096L) ? 1 : 0);
        return lowEndFlag;
    }

    private static int getDarkModeFlag(Context context) {
        try {
            // The mask keeps only the night-mode bits of uiMode.
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return currentNightMode == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
        } catch (Throwable tr) {
            // Any failure, such as a null context, is logged and reported as 0.
            Logger2.printStackTraceOnly(tr);
        }
        return 0;
    }

    private static int getMemoryPressureFlag(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 40));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);

        // 安全水线：系统低内存阈值（有上限）与 PSS 开销上限之和
        final long safeWaterline = clampThreshold(memoryInfo.threshold) + calcPssLimit(Debug.getPss());
        long availMem = memoryInfo.availMem;
        final boolean hasSafeMargin = !memoryInfo.lowMemory && (availMem > safeWaterline);
        return hasSafeMargin ? 0 : 1;
    }

    @Override
    public final String getPrefix() {
        // The flag picks one of two decoded strings.
        return this.prefixEnabled ? StringDecoder.decode(new byte[]{}, 244) : StringDecoder.decode(new byte[]{}, 235);
    }

    @Override
    public final String getUserAgent(final Context context) {
        return resolveUserAgent(context);
    }

    @Override
    public final String getInfoString(final Context context) {
        try {
            // The map is filled only once, so the network, dark mode, memory and locale values
            // stay as they were on the first call.
            if (infoMap.isEmpty()) {
                fillInfoMap(context);
            }
            final StringBuilder sb = joinInfoEntries();
            if (this.prefixEnabled) {
                // The prefix goes at the front only when the flag is set at call time, even though
                // the entries themselves are cached.
                sb.insert(0, StringDecoder.decode(new byte[]{}, 101));
            }

            return sb.toString();
        } catch (Throwable t) {
            // Any throwable is logged as a warning, and an empty string is returned instead of
            // propagating.
            Logger2.w(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 36) + t.getMessage());
            return "";
        }
    }

    @Override
    public final void setPrefixEnabled(final boolean prefixEnabled) {
        // Only the flag changes; the cached map stays as it is, and the next getPrefix or
        // getInfoString call reads the new value.
        this.prefixEnabled = prefixEnabled;
    }
}
