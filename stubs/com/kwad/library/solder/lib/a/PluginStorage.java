// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): where plug-in files are kept,
// by name and version.
package com.kwad.library.solder.lib.a;

import java.io.File;
import java.io.IOException;

public interface PluginStorage {
    void remove(String name, String version);

    String getPluginPath(String name, String version);

    boolean isAvailable(String name, String version, int checkFlag);

    String save(PluginInfo info);

    void register(String name);

    void prepare() throws IOException;

    File download(String key, boolean reusable) throws IOException;

    File download(String url, int networkPolicy) throws IOException;
}
