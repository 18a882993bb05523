package app.config;

import app.ad.settings.AdSettings;
import app.ad.settings.ChannelConfig;
import app.ad.settings.ProgressMessage;
import app.ad.settings.RemoteConfig;
import app.ad.settings.TabConfig;
import app.ad.settings.TaskGroup;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/** The app's session config from the server: its parts and the flat settings map. */
public class AppSession {
    @SerializedName("remoteConfig")
    private RemoteConfig remoteConfig;
    @SerializedName("adSettings")
    private AdSettings adSettings;
    @SerializedName("tabConfig")
    private TabConfig tabConfig;
    @SerializedName("channelConfig")
    private ChannelConfig channelConfig;
    @SerializedName("wakeupConfig")
    private WakeupConfig wakeupConfig;
    @SerializedName("settings")
    private Map<String, String> settings;
    @SerializedName("mode")
    private String mode;
    @SerializedName("taskGroup")
    private TaskGroup taskGroup;
    @SerializedName("configList")
    private List<RemoteConfig.ConfigItem> configList;
    @SerializedName("progressMessages")
    private List<ProgressMessage> progressMessages;

    public RemoteConfig getRemoteConfig() { return remoteConfig; }
    public RemoteConfig remoteConfig() { return remoteConfig; }
    public RemoteConfig getConfig() { return remoteConfig; }
    public AdSettings getAdSettings() { return adSettings; }
    public AdSettings adSettings() { return adSettings; }
    public TabConfig getTabConfig() { return tabConfig; }
    public TabConfig tabConfig() { return tabConfig; }
    public ChannelConfig getChannelConfig() { return channelConfig; }
    public ChannelConfig channelConfig() { return channelConfig; }
    public TaskGroup getTaskGroup() { return taskGroup; }
    public TaskGroup taskConfig() { return taskGroup; }
    public List<RemoteConfig.ConfigItem> configList() { return configList; }
    public List<ProgressMessage> getProgressMessages() { return progressMessages; }
    public WakeupConfig getWakeupConfig() { return wakeupConfig; }
    public Map<String, String> getSettings() { return settings; }
    /** The session's mode, as the server names it. */
    public String getMode() { return mode; }
    /** A session is active once the server has sent its remote config. */
    public boolean isActive() { return remoteConfig != null; }

    /** Wake-up settings: the packages to wake and the interval between wakes. */
    public static class WakeupConfig {
        @SerializedName("pakList")
        private List<String> pakList;
        @SerializedName("interval")
        private long interval;

        public List<String> getPakList() { return pakList; }
        public long getInterval() { return interval; }
    }
}
