// Stand-in for the bundled ad SDK's plug-in framework settings: no plug-in is installed here, so the installed
// version is 0.
package com.kwad.library.solder.lib;

public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Settings settings = new Settings();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        public int getVersionCode() {
            return 0;
        }
    }
}
