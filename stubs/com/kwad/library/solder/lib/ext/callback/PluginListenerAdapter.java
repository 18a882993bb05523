// Stand-in for the bundled ad SDK's empty listener of a plug-in request's steps, whose methods a listener overrides
// as it needs.
package com.kwad.library.solder.lib.ext.callback;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.BasePluginState;

public class PluginListenerAdapter {
    public void onPreUpdate(BasePluginState state) {
    }

    public void onPostUpdate(BasePluginState state) {
    }

    public void onUpdateFinished(BasePluginState state) {
    }

    public void onLoadFail(BasePluginState state, PluginError error) {
    }

    public void onLoadSuccess(BasePluginState state, BasePlugin plugin) {
    }
}
