// Stand-in for the bundled ad SDK's empty listener of a plug-in load's steps, whose methods a listener overrides as
// it needs.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;

public class SimplePluginListener {
    public void onPreUpdate(PluginRequest request) {
    }

    public void onPostUpdate(PluginRequest request) {
    }

    public void onPreDownload(PluginRequest request) {
    }

    public void onPostDownload(PluginRequest request) {
    }

    public void onCanceled(PluginRequest request) {
    }

    public void onPostLoad(PluginRequest request, PluginInfo info) {
    }

    public void onFail(PluginRequest request, PluginError error) {
    }
}
