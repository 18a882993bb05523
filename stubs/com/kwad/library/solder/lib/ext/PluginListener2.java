// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): the listener told of each
// step of a plug-in request.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.a.PluginInfo;
import com.kwad.library.solder.lib.a.PluginRequest;

public interface PluginListener2 {
    void onStart(PluginRequest request);

    void onReady(PluginRequest request);

    void onLoaded(PluginRequest request, PluginInfo info);

    void onInstalled(PluginRequest request);

    void onComplete(PluginRequest request);

    void onCancel(PluginRequest request);

    void onCancelled(PluginRequest request);

    void onError(PluginRequest request, PluginError error);
}
