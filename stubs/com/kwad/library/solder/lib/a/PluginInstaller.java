// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): the step that installs
// and loads a requested plug-in, and answers the plug-ins already loaded.
package com.kwad.library.solder.lib.a;

import androidx.annotation.NonNull;

public interface PluginInstaller {
    PluginInfo getPlugin(String name);

    void install(@NonNull PluginRequest request);
}
