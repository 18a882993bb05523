// Stand-in for the bundled ad SDK's native-library plug-in manager. The SDK's plug-in service is not reached here:
// no library is fetched, so a load asked for is told its download started and then failed.
package com.kwad.library.solder.core;

import android.content.Context;

import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginListenerAdapter;
import com.kwad.library.solder.lib.plugin.BasePluginState;
import com.kwad.library.solder.lib.state.SoPluginState;

public final class PluginManager {
    /** Error code of a plug-in that could not be downloaded. */
    public static final int ERROR_DOWNLOAD = 2001;

    private PluginManager() {
    }

    /** The loaded plug-in of that name: none is loaded here. */
    public static PluginLoader getPluginLoader(Context context, String name) {
        return null;
    }

    public static void loadPlugin(Context context, PluginConfig config, PluginListenerAdapter listener) {
        SoPluginState state = new SoPluginState();
        state.setState(BasePluginState.STATE_DOWNLOADING);
        listener.onPreUpdate(state);
        listener.onLoadFail(state, new PluginError("plug-in " + config.pluginId + " not downloadable", ERROR_DOWNLOAD));
    }
}
