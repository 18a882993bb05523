/*
 * Static helpers that pick a device identifier from a chain of fallbacks, test a cached remote
 * value, check for the main thread, map an ItemDetail into an AdEngine, read an integer from an
 * asset file, and build an uppercase MD5 signature over request parameters. The methods keep no
 * shared state. Identifier and token lookups go through DeviceInfo, and AdSdkManager supplies the
 * SIM state and the Context.
 */
package app.device.info;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.device.info.pay.AdEngine;
import app.model.ItemDetail;
import app.notice.xml.RemoteConfig2;
import app.ads.manager.AdSdkManager;
import app.core.sdk.common.util.Logger2;
import app.assets.archive.Md5Util;
import app.shared.text.codec.impl.BytesDecoder;

public class DeviceInfoHelper {

    public static String getDeviceId() {
        String deviceId;
        // The fallback order depends on SIM readiness, and the first non-empty value is returned.
        // Without a SIM it tries the stored serial, the remote identifier, the device serial and
        // then the UUID. With a SIM it tries the device serial, the install id read through the
        // manager's context, and then the UUID.
        if (!AdSdkManager.getManager().isSimReady()) {
            deviceId = DeviceInfo.getStoredSerial2();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getRemoteIdentifier();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getDeviceSerial();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getOrCreateUuid();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } else {
            deviceId = DeviceInfo.getDeviceSerial();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getStoredInstallId(AdSdkManager.getManager().getContext());
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            deviceId = DeviceInfo.getOrCreateUuid();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }
        // Reached only when every source in the chosen branch, the UUID included, returns empty.
        return "";
    }

    public static boolean isUnknownDeviceId() {
        String value = RemoteConfig2.getInstance().getCachedValue(BytesDecoder.decode(new byte[]{}, 178));
        Logger2.debugWithStack(BytesDecoder.decode(new byte[]{}, 78),
                StringDecoder.decode(new byte[]{}, 112) + value);
        // A missing or empty cached value counts as unknown; otherwise the lowercased value is
        // compared with a decoded constant.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        value = value.toLowerCase();
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 218), value)) {
            return true;
        }
        return false;
    }

    public static boolean isMainThread() {
        // Compares the id of the main looper's thread with the id of the calling thread.
        boolean result = Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
        return result;
    }

    public static AdEngine toDeviceInfo(ItemDetail itemDetail) {
        if (itemDetail == null) {
            return null;
        }
        AdEngine deviceInfo = new AdEngine();
        // The author, category and summary fields carry the count, locale and pay type as text.
        String time = itemDetail.getAuthor();
        String imgTime = itemDetail.getCategory();
        String desc = itemDetail.getSummary();
        deviceInfo.setHost(itemDetail.getUrl());
        // Only empty text falls back to a default: 0 for the count and -1 for the pay type.
        // Non-numeric text makes Integer.valueOf throw NumberFormatException out of this method.
        deviceInfo.setCount(TextUtils.isEmpty(time) ? 0 : Integer.valueOf(time));
        deviceInfo.setLocale(TextUtils.isEmpty(imgTime) ? "" : imgTime);
        deviceInfo.setTitle(itemDetail.getCoverUrl());
        deviceInfo.setHint(itemDetail.getTitle());
        deviceInfo.setPayType(TextUtils.isEmpty(desc) ? -1 : Integer.valueOf(desc));
        deviceInfo.setStatusMessage(StringDecoder.decode(new byte[]{}, 136));
        // Every converted item gets status code 0 and a fixed decoded message.
        deviceInfo.setStatusCode(0);
        return deviceInfo;
    }

    public static int readAssetValue(Context context) {
        InputStream inputStream = null;
        int value = 0;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 93))
                    .append(File.separator)
                    .append(BytesDecoder.decode(new byte[]{}, 238));
            inputStream = context.getAssets().open(sb.toString());
            int size = inputStream.available();
            // The buffer is sized from what the stream reports as available, and it is filled by
            // one read.
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            String content = new String(buffer, BytesDecoder.decode(new byte[]{}, 0));
            Logger2.debugWithStack(BytesDecoder.decode(new byte[]{}, 243),
                    StringDecoder.decode(new byte[]{}, 158) + content);
            if (TextUtils.isEmpty(content)) {
                // Empty content returns the initial value 0.
                return value;
            }
            // Removes every occurrence of a decoded substring, then trims, so text such as " 42 "
            // parses to 42.
            content = content.replace(BytesDecoder.decode(new byte[]{}, 204), "").trim();
            try {
                value = Integer.valueOf(content);
            } catch (NumberFormatException exception) {
                Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 35),
                        BytesDecoder.decode(new byte[]{}, 108) + exception);
            }
        } catch (IOException exception) {
            Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 106),
                    StringDecoder.decode(new byte[]{}, 99) + exception);
        } finally {
            // Runs on every path, including the early return, so the asset stream is closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger2.debugWithStack(BytesDecoder.decode(new byte[]{}, 9),
                BytesDecoder.decode(new byte[]{}, 204) + value);
        return value;
    }

    // Joins the sorted non-empty parameters except the excluded key, appends the device token and hashes the result.
    public static String buildSignature(HashMap<String, String> params) {
        StringBuffer content = new StringBuffer();
        // A TreeMap sorts the keys in natural String order, so {b=2, a=1} is always joined as a
        // before b, whatever the HashMap's order. A null key would throw NullPointerException
        // here.
        Map<String, String> sortedParams = new TreeMap<>(params);
        Set<Map.Entry<String, String>> entrys = sortedParams.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            // Entries with null or empty values add nothing to the signature.
            if (entry.getValue() == null || entry.getValue().length() <= 0) {
                continue;
            }
            String key = entry.getKey();
            if (BytesDecoder.decode(new byte[]{}, 71).equals(key)) {
                continue;
            }
            // Each kept entry adds its key, a decoded separator, its value and a decoded
            // terminator.
            content.append(entry.getKey());
            content.append(StringDecoder.decode(new byte[]{}, 149));
            content.append(entry.getValue());
            content.append(BytesDecoder.decode(new byte[]{}, 98));
        }
        // After the last entry, a decoded suffix and the device token close the content before it
        // is hashed.
        content.append(BytesDecoder.decode(new byte[]{}, 91));
        content.append(DeviceInfo.getDeviceToken2());
        return Md5Util.md5(content.toString()).toUpperCase();
    }
}
