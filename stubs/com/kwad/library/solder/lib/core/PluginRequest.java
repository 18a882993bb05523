// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): a request for a plug-in file,
// from the app's assets (a local update) or from a URL with its expected checksum.
package com.kwad.library.solder.lib.core;

public class PluginRequest extends com.kwad.library.solder.lib.a.PluginRequest {
    private final String downloadUrl;
    private final String expectedChecksum;
    private final boolean localUpdate;
    private boolean registered;
    private String localPath;

    public PluginRequest(String pluginName, String version, String downloadUrl, String expectedChecksum, boolean localUpdate) {
        super(pluginName, version, null, null);
        this.downloadUrl = downloadUrl;
        this.expectedChecksum = expectedChecksum;
        this.localUpdate = localUpdate;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isLocalUpdate() {
        return localUpdate;
    }

    public String getPluginKey() {
        return getKey();
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExpectedChecksum() {
        return expectedChecksum;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
