// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): the engine that a
// plug-in request runs on, with its loader, downloader, storage, settings and listener.
package com.kwad.library.solder.lib.a;

import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.ext.SolderConfig;

public interface PluginHost {
    PluginInstaller getLoader();

    Installer getDownloader();

    PluginStorage getStorage();

    SolderConfig getConfig();

    PluginListener2 getListener();
}
