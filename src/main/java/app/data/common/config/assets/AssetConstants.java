package app.data.common.config.assets;

/**
 * The names the app keeps its launch record and switches under, its log tag and log prefix.
 * {@link #ConfigSource} is the one instance.
 */
public final class AssetConstants {
    public static final AssetConstants ConfigSource = new AssetConstants();

    private AssetConstants() {
    }

    public String getCountKey() {
        return "launch_count";
    }

    public String getTimeKey() {
        return "launch_time";
    }

    public static String getSwitchKey() {
        return "switch";
    }

    public static String getLogTag() {
        return "RefreshManager";
    }

    public String logPrefix() {
        return "[" + getLogTag() + "] ";
    }
}
