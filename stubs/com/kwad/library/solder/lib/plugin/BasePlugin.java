// Stand-in for the bundled ad SDK's loaded plug-in: its id.
package com.kwad.library.solder.lib.plugin;

public class BasePlugin {
    public final String pluginId;

    public BasePlugin(String pluginId) {
        this.pluginId = pluginId;
    }
}
