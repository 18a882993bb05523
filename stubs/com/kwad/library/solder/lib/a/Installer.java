// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): the step that downloads a
// requested plug-in; it answers whether the download started.
package com.kwad.library.solder.lib.a;

public interface Installer {
    boolean startDownload(PluginRequest request);
}
