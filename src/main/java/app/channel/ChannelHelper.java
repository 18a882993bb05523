/*
 * Works out the app's distribution channel string and caches it on the shared instance.
 * resolveChannel tries three sources in fixed order: the HumeSDK lookup, then TurboHelper, then
 * ChannelReader reading the app's own APK file. It keeps the first non-empty answer. A source that
 * accepts a value first records it unmodified in rawChannel, then strips a trailing "_<number>"
 * suffix. So getChannel returns the raw form, while resolveChannel returns the stripped one.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.leon.channel.reader.ChannelReader;

import java.io.File;

import app.sdk.base.util.logging.Logger2;
import util.singleton.Singleton;

public class ChannelHelper extends Singleton {
    /**
     * Unstripped value from whichever source last accepted one. It is null until set, and
     * getChannel forces it to "" when nothing was found.
     */
    public String rawChannel = null;
    /**
     * Cached result of resolveChannel. Null means not resolved yet; "" is a cached empty result
     * that is never retried.
     */
    public String resolvedChannel = null;

    /**
     * Returns the installed APK's sourceDir. It returns null when ApplicationInfo is missing or
     * the lookup throws, for example on a null context.
     */
    public static String getApkPath(Context context) {
        String src = null;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable e) {
            e.printStackTrace();
            return src;
        }
    }

    public static ChannelHelper getDefault() {
        return (ChannelHelper) getInstance(ChannelHelper.class);
    }

    /**
     * For an APK channel "store_3" this returns "store_3", whereas resolveChannel returns "store".
     */
    public String getChannel(Context context) {
        if (this.rawChannel == null) {
            resolveChannel(context);
            // A source that returns an error marker or an over-long value never sets rawChannel.
            // In that case this leaves it "", even when resolvedChannel is non-empty.
            if (TextUtils.isEmpty(this.rawChannel)) {
                this.rawChannel = "";
            }
        }
        return this.rawChannel;
    }

    public final String getChannelFromApk(Context context) {
        String channel = "";
        String apkPath = getApkPath(context);
        if (apkPath != null) {
            return getChannelFromFile(new File(apkPath));
        }
        return channel;
    }

    public final String getChannelFromFile(File file) {
        String id = "";
        String id2;
        try {
            // An exception from the V2 read gives "" without trying V1; only a null result falls
            // through to V1.
            id2 = ChannelReader.getChannelByV2(file);
        } catch (Throwable e) {
            e.printStackTrace();
            return id;
        }
        try {
            // fall back to the v1 signature block
            if (id2 == null) {
                id2 = ChannelReader.getChannelByV1(file);
            }
            if (TextUtils.isEmpty(id2)) {
                return id;
            }
            // Values of 10 or more characters are rejected as "" and leave rawChannel untouched.
            if (id2.length() >= 10) {
                return id;
            }
            this.rawChannel = id2;
            if (!id2.contains("_")) {
                return id2;
            }
            // strip a numeric "_<n>" suffix
            String[] sp = id2.split("_");
            // Only an exact two-part split is stripped: "a_b_1" is returned whole, and so is
            // "abc_", which splits to one part.
            if (sp.length != 2) {
                return id2;
            }
            try {
                // "store_3" becomes "store". "store_x" or a suffix beyond int range such as
                // "store_99999999999" throws here and is returned whole.
                Integer.parseInt(sp[1]);
                return id2.split("_")[0];
            } catch (Throwable e) {
                e.printStackTrace();
                return id2;
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
            return id2;
        }
    }

    /**
     * A later source is asked only when every earlier one gave "". Each debug line prints the
     * current value, even when its step was skipped.
     */
    public String resolveChannel(Context context) {
        if (this.resolvedChannel == null) {
            this.resolvedChannel = getChannelFromHume(context);
            Logger2.debug("", "csj_channel: " + this.resolvedChannel);
            if (TextUtils.isEmpty(this.resolvedChannel)) {
                this.resolvedChannel = getChannelFromTurbo(context);
            }
            Logger2.debug("", "kuaishou_channel: " + this.resolvedChannel);
            if (TextUtils.isEmpty(this.resolvedChannel)) {
                this.resolvedChannel = getChannelFromApk(context);
            }
            Logger2.debug("", "gdt_channel: " + this.resolvedChannel);
            // A source returning the literal text "null" is treated as having no channel.
            if (!TextUtils.isEmpty(this.resolvedChannel) && "null".equals(this.resolvedChannel)) {
                this.resolvedChannel = "";
            }
            if (TextUtils.isEmpty(this.resolvedChannel)) {
                this.resolvedChannel = "";
            }
        }
        Logger2.debug("", "channel: " + this.resolvedChannel);
        return this.resolvedChannel;
    }

    /**
     * Applies the same suffix rule as the APK path, but with a 30-character limit. An over-long
     * value returns a fixed error marker instead of "". Any exception from the lookup yields "".
     */
    public final String getChannelFromTurbo(Context ctx) {
        String channel = "";
        if (ctx != null) {
            try {
                String channel2 = TurboHelper.getChannel(ctx);
                if (TextUtils.isEmpty(channel2)) {
                    return channel;
                }
                if (channel2.length() <= 0) {
                    return channel;
                }
                if (channel2.length() > 30) {
                    return "error_kuaishou";
                }
                this.rawChannel = channel2;
                if (channel2.contains("_")) {
                    String[] sp = channel2.split("_");
                    if (sp.length == 2) {
                        try {
                            Integer.parseInt(sp[1]);
                            channel2 = channel2.split("_")[0];
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                return channel2;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    /**
     * Mirrors getChannelFromTurbo with its own error marker. A null context or any exception gives
     * "".
     */
    public final String getChannelFromHume(Context ctx) {
        String channel = "";
        if (ctx != null) {
            try {
                String channel2 = HumeSDK.getChannel(ctx);
                if (TextUtils.isEmpty(channel2)) {
                    return channel;
                }
                if (channel2.length() <= 0) {
                    return channel2;
                }
                if (channel2.length() > 30) {
                    return "error_csj";
                }
                this.rawChannel = channel2;
                if (channel2.contains("_")) {
                    String[] sp = channel2.split("_");
                    if (sp.length == 2) {
                        try {
                            Integer.parseInt(sp[1]);
                            channel2 = channel2.split("_")[0];
                        } catch (Exception e) {
                        }
                    }
                }
                return channel2;
            } catch (Throwable e2) {
                e2.printStackTrace();
                return channel;
            }
        } else {
            return channel;
        }
    }
}
