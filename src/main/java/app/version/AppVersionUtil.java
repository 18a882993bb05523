/*
 * Reads this app's version code and name from PackageManager, caches both in static fields, and
 * saves them through FileUtils so later runs can compare them. getVersionCode fills both fields on
 * its first successful call, so it must run before versionName is read.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.assets.archive.FileUtils;
import app.strings.crypto.codec.decoder.StringDecoder;

public class AppVersionUtil {
    //当前应用的版本
    private static String versionName = "";
    /**
     * The value -1 means not yet loaded, and it is set again after a failed lookup, so the next
     * call retries.
     */
    private static long versionCode = -1;
    private static final String tagName =  StringDecoder.decode(new byte[]{}, 41);

    //获取应用的版本号
    public static long getVersionCode(Context context) {
        if (versionCode == -1) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                //API_LEVEL 28增加了longVersionCode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//28
                    versionCode = info.getLongVersionCode();
                } else {
                    versionCode = info.versionCode;
                }
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                versionCode = -1;
            }

        }
        return versionCode;
    }

    /**
     * 保存当前的version code和version name
     */
    public static void reportVersion(Context context) {
        // Called first so versionName is loaded before it is saved on the next lines.
        long currentVersionCode = getVersionCode(context);
        FileUtils.putLong(StringDecoder.decode(new byte[]{}, 0), "", currentVersionCode);
        FileUtils.putString(StringDecoder.decode(new byte[]{}, 223), "", AppVersionUtil.versionName);
    }

    /**
     * 版本是否改变
     */
    public static boolean isVersionChanged(Context context) {
        boolean hasSaveCode = FileUtils.contains(StringDecoder.decode(new byte[]{}, 9), "");
        // This check runs only when a saved code exists.
        boolean hasSaveVersionName = hasSaveCode && FileUtils.contains(StringDecoder.decode(new byte[]{}, 95), "");
        if (hasSaveCode && hasSaveVersionName) {
            long currentVersionCode = getVersionCode(context);
            long lastVersionCode = FileUtils.getLong(StringDecoder.decode(new byte[]{}, 239), "", -1L);
            String oldVersionName = FileUtils.getString(StringDecoder.decode(new byte[]{}, 223), "", "");
            // A change in either value counts, so a saved code of 5 against a current 6 returns
            // true.
            return (currentVersionCode != lastVersionCode) || !AppVersionUtil.versionName.equals(oldVersionName);
        }
        // With nothing saved, as on a first run, the version counts as changed.
        return true;
    }
}
