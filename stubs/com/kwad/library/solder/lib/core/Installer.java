// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): the step that fetches a
// requested plug-in's file and hands it to its install listener.
package com.kwad.library.solder.lib.core;

import androidx.annotation.NonNull;

import java.io.File;

public interface Installer {
    Installer setListener(InstallListener listener);

    boolean install(@NonNull PluginRequest request);

    interface InstallListener {
        void onFileReady(PluginRequest request, File file);
    }
}
