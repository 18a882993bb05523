// Stand-in for the bundled ad SDK's request to fetch and load one offline-component plug-in.
package com.kwad.library.solder.lib.request;

import com.kwad.library.solder.lib.PluginManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.core.PluginRequest;

public class LoadRequest extends PluginRequest {
    public LoadRequest(PluginConfig config) {
        super(config.pluginName, config.version, config.url, null, false);
    }

    /** Whether an installed copy is being updated: none is installed here. */
    public boolean isUpdate() {
        return false;
    }

    public PluginManager getManager() {
        return PluginManager.getInstance();
    }
}
