// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): one plug-in, its name,
// version and file; prepare marks it loaded (nothing is loaded from the file).
package com.kwad.library.solder.lib.a;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;

public class PluginInfo {
    private String pluginName;
    private String version;
    private String filePath;
    private boolean loaded;

    public String getPluginName() {
        return pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void prepare(Context context, String path) throws PluginError.LoadError {
        filePath = path;
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Makes the plug-in object for a request's plug-in. */
    public interface Factory {
        PluginInfo create(com.kwad.library.solder.lib.c.PluginConfig config);
    }
}
