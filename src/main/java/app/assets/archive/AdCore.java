/*
 * Builds request URLs from a host and a path, putting a region-dependent middle part between them.
 * buildUrl stores the application context in appContext and calls chooseRegion. It saves the
 * answer in regionSuffix, then composeUrl joins a prefix, the host, regionSuffix and the path.
 * chooseRegion prefers values passed to setOverrideDomestic or setOverrideOverseas, then values
 * read from an asset whose name is the MD5 of the channel, and otherwise a built-in default. The
 * asset's text is decoded by StringCodec into JSON, and two of its fields are decrypted by
 * AesCipher with a key built from a third field and the channel.
 */
package app.assets.archive;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Pair;

import com.chi.lp.StringDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONObject;

public class AdCore {

    private static final String REGION_DOMESTIC = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 62);
    private static final String REGION_OVERSEAS = StringDecoder.decode(new byte[]{}, 66);
    private static final String CONFIG_TAG = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 111);
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            113);
    public static final String SDK_TAG = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 49);

    /**
     * Set by buildUrl on every call; getChannel, assetExists and readAsset read metadata and
     * assets through it, so they need buildUrl to have run first.
     */
    private static Context appContext;

    private static String title = "";
    private static String firstValue = "";
    private static String overrideDomestic = "";
    /**
     * Holds the last chooseRegion result; composeUrl reads it, so it must be assigned before
     * composeUrl runs.
     */
    private static String regionSuffix = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 21);
    /**
     * Set only after fetchConfig returns a pair; firstValue takes the pair's first element and
     * title its second.
     */
    private static boolean loaded = false;
    private static String overrideOverseas = "";

    /**
     * Compares the trimmed name against each entry in the root of the assets folder; an
     * IOException while listing, or any other exception, yields false.
     */
    private static boolean assetExists(String name) {
        AssetManager am = appContext.getAssets();
        try {
            String[] names = am.list("");
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(name.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    // Undoes a chained XOR encoding in place.
    private static byte[] xorDecode(byte[] bytes, Integer key) {
        byte[] aCopy = bytes;
        // Walks from the last index down so each byte is XORed with its predecessor before that
        // predecessor changes; index 0 is then XORed with the low byte of key. Example with key
        // 0x70: {0x10, 0x12, 0x15} becomes {0x60, 0x02, 0x07}. The input array itself is modified
        // and returned.
        for (int i = (aCopy.length - 1); i > 0; i = i - 1) {
            aCopy[i] = (byte) (aCopy[i] ^ aCopy[i - 1]);
        }
        aCopy[0] = (byte) (aCopy[0] ^ key.byteValue());
        return aCopy;
    }

    /**
     * Looks up the channel in app metadata under one key, then under a second key built from
     * xorDecode output plus a suffix, and returns a fixed default if both lookups are empty.
     */
    public static String getChannel() {
        String channelId = SystemUtils.getMetaData(appContext, StringDecoder.decode(new byte[]{}, 124));
        if (!TextUtils.isEmpty(channelId)) {
            return channelId;
        }
        String channelKey = new String(xorDecode(new byte[]{}, Integer.valueOf(0x70)));
        channelId = SystemUtils.getMetaData(appContext, channelKey + app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 126));
        return TextUtils.isEmpty(channelId) ? app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 141) : channelId;
    }

    public static void setOverrideDomestic(String value) {
        overrideDomestic = value;
    }

    public static String buildUrl(Context ctx, boolean domestic, String host, String path) {
        // Keeping the application context rather than an Activity stops the static field from
        // holding on to a short-lived component.
        if (ctx instanceof Application) {
            appContext = ctx;
        } else {
            appContext = ctx.getApplicationContext();
        }
        String chosen = chooseRegion(domestic);
        regionSuffix = chosen;
        return composeUrl(ctx, host, path);
    }

    private static String chooseRegion(boolean useDomestic) {
        String out;
        String country = Locale.getDefault().getCountry();
        boolean flag;
        // The domestic branch is taken only when useDomestic is true and the default locale's
        // country differs from a fixed code; otherwise the overseas default is used and flag is
        // false.
        if (useDomestic && !StringDecoder.decode(new byte[]{}, 135).equals(country)) {
            out = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 14);
            flag = true;
        } else {
            out = StringDecoder.decode(new byte[]{}, 102);
            flag = false;
        }

        // A non-empty override for the chosen branch wins and skips the asset config entirely; an
        // override for the other branch is ignored.
        if (!TextUtils.isEmpty(overrideDomestic) && flag) {
            out = overrideDomestic;
        } else if (!TextUtils.isEmpty(overrideOverseas) && !flag) {
            out = overrideOverseas;
        } else {
            // The asset config is only read until it has been loaded once.
            if (!loaded) {
                Pair<String, String> pair = fetchConfig();
                // A null pair leaves loaded false, so the asset is looked up again on the next
                // call.
                if (pair != null) {
                    loaded = true;
                    firstValue = pair.first;
                    title = pair.second;
                    Logger2.debugWithStack(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 113)
                            , StringDecoder.decode(new byte[]{}, 140) + firstValue + app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 98) + title);
                }
            }
            // title replaces the default only on the domestic branch and firstValue only on the
            // overseas branch; an empty value keeps the default.
            if (!TextUtils.isEmpty(title) && flag) {
                out = title;
            } else if (!TextUtils.isEmpty(firstValue) && !flag) {
                out = firstValue;
            }
        }
        return out;
    }

    /**
     * Returns the pair (first, title) decrypted from the asset, or null if the asset is missing,
     * its decoded text is empty, or parsing or decryption throws. The asset name is the MD5 hex of
     * getChannel() plus a constant.
     */
    private static Pair<String, String> fetchConfig() {
        String hashName = Md5Util.md5(getChannel() + app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 240));
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 188)
                , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 220) + getChannel());
        Logger2.debugWithStack(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 50)
                , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 186) + hashName);
        if (!assetExists(hashName)) {
            Logger2.debugWithStack(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 2)
                    , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 170));
            return null;
        }
        Logger2.debugWithStack(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 68)
                , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 85));
        String encoded = readAsset(hashName);
        String decoded = StringCodec.decode(encoded);
        if (TextUtils.isEmpty(decoded)) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 12)
                    , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 150));
            return null;
        }
        try {
            JSONObject obj = new JSONObject(decoded);
            String firstField = obj.optString(StringDecoder.decode(new byte[]{}, 203), "");
            String titleField = obj.optString(StringDecoder.decode(new byte[]{}, 175), "");
            // The key is the MD5 of one JSON field, a constant and the channel, so it changes
            // whenever the channel does.
            String key = Md5Util.md5(obj.optString(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 118), "") + StringDecoder.decode(new byte[]{}, 212) + getChannel());
            String titleDec = AesCipher.decrypt(titleField, key);
            String firstDec = AesCipher.decrypt(firstField, key);
            return new Pair<>(firstDec, titleDec);
        } catch (Exception e) {
            Logger2.debugWithStack(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 63)
                    , StringDecoder.decode(new byte[]{}, 103));
            e.printStackTrace();
            return null;
        }
    }

    public static void setOverrideOverseas(String value) {
        overrideOverseas = value;
    }

    private static String readAsset(String fileName) {
        String content = "";
        try {
            InputStream stream = appContext.getAssets().open(fileName);
            // The buffer is sized from available() and filled with a single read; on any exception
            // the empty string is returned.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            content = new String(buffer, StringDecoder.decode(new byte[]{}, 129));
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * scheme receives buildUrl's host and rest its path. An empty scheme yields an empty string.
     */
    private static String composeUrl(Context ctx, String scheme, String rest) {
        if (TextUtils.isEmpty(scheme)) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 200)
                    , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 217));
            return "";
        }
        // A non-empty rest gets a leading piece when it lacks one, and scheme gets a trailing
        // piece when it lacks one.
        if (!TextUtils.isEmpty(rest) && !rest.startsWith(StringDecoder.decode(new byte[]{}, 59))) {
            rest = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 21) + rest;
        }
        if (!scheme.endsWith(StringDecoder.decode(new byte[]{}, 39))) {
            scheme = scheme + app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 228);
        }
        String result;
        // When regionSuffix ends with this marker, the first character of rest is dropped before
        // joining; otherwise rest is appended whole.
        if (regionSuffix.endsWith(app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 30))) {
            result = app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 243) + scheme + regionSuffix + rest.substring(1, rest.length());
        } else {
            result = StringDecoder.decode(new byte[]{}, 252) + scheme + regionSuffix + rest;
        }
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 157)
                , app.common.text.codec.decoder.StringDecoder.decode(new byte[]{}, 252) + result);
        return result;
    }
}
