// Stand-in for the bundled ad SDK's installed plug-in: its id, version, files and settings, and the load step its
// loaders extend.
package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginInfo {
    private final String id;
    private String version;
    private String md5;
    private String extractFilePath;
    /** Where the plug-in's files are kept. */
    public PluginConfig config = new PluginConfig();
    public PluginConfig pluginDirNames = config;
    /** The plug-in's own settings. */
    public Settings pluginConfig = new Settings();
    public File extractDir;
    public File nativeLibDir;

    public PluginInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getMd5() {
        return md5;
    }

    public String getExtractFilePath() {
        return extractFilePath;
    }

    public void load(Context context, String path) throws PluginError.LoadError {
    }

    /** A plug-in's checksums by file name, the class loader it joins and the host classes and packages it shares. */
    public static class Settings {
        public Map<String, String> checksums = new HashMap<>();
        public ClassLoader classLoader;
        public List<String> hostClasses = new ArrayList<>();
        public List<String> hostPackages = new ArrayList<>();
    }
}
