// Stand-in for the bundled ad SDK's plug-in storage settings: the folder and file names under which plug-ins are kept.
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public String getPluginDirName() {
        return "ksad_plugins";
    }

    public String getPluginFileName() {
        return "plugin.apk";
    }

    public boolean isAlwaysReinstall() {
        return false;
    }

    public String getCacheFileSuffix() {
        return ".tmp";
    }

    public String getTempDirName() {
        return "temp";
    }

    public String getExtractDirName() {
        return "extract";
    }

    public String getOptimizedDirName() {
        return "odex";
    }
}
