// Stand-in for the bundled ad SDK's plug-in loader settings: downloads run as BasePluginState's download settings say.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.plugin.BasePluginState;

public final class PluginLoaderManager {
    private static final PluginLoaderManager INSTANCE = new PluginLoaderManager();
    private final BasePluginState.DownloadConfig config = new BasePluginState.DownloadConfig();

    public static PluginLoaderManager getInstance() {
        return INSTANCE;
    }

    public BasePluginState.DownloadConfig getConfig() {
        return config;
    }
}
