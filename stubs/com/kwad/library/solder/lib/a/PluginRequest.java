// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): one request for a plug-in:
// its name, versions, settings and files, the engine it runs on, its state and its error.
package com.kwad.library.solder.lib.a;

import com.kwad.library.solder.lib.c.PluginConfig;
import com.kwad.library.solder.lib.c.PluginVersion;
import com.kwad.library.solder.lib.ext.PluginError;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one plug-in request's state in plain fields with getters and setters and no checks; the
 * key starts as the plug-in name, the versions list starts empty and getVersions returns that same
 * list, and getPluginFactory ignores its key, answering the constructor's factory.
 */
public class PluginRequest {
    private final String pluginName;
    private final PluginConfig pluginConfig;
    private final PluginInfo.Factory factory;
    private final List<PluginVersion> versions = new ArrayList<>();
    private PluginHost host;
    private String version;
    private String key;
    private String statusText;
    private String filePath;
    private String downloadPath;
    private PluginInfo info;
    private PluginError error;
    private int state;
    private int retryCount;
    private int checkFlag;
    private boolean canceled;

    public PluginRequest(String pluginName, String version, PluginConfig pluginConfig, PluginInfo.Factory factory) {
        this.pluginName = pluginName;
        this.version = version;
        this.pluginConfig = pluginConfig;
        this.factory = factory;
        this.key = pluginName;
    }

    public String getPluginName() {
        return pluginName;
    }

    public PluginHost getHost() {
        return host;
    }

    public void attachHost(PluginHost host) {
        this.host = host;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public PluginInfo getInfo() {
        return info;
    }

    public void setInfo(PluginInfo info) {
        this.info = info;
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }

    public List<PluginVersion> getVersions() {
        return versions;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public PluginInfo.Factory getPluginFactory(String key) {
        return factory;
    }

    public void setError(PluginError error) {
        this.error = error;
    }

    public int getCheckFlag() {
        return checkFlag;
    }
}
