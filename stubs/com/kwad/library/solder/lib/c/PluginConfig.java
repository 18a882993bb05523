// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): a plug-in's download
// settings.
package com.kwad.library.solder.lib.c;

public class PluginConfig {
    public boolean wifiOnly;
    public boolean retryOnFailure;
}
