// Stand-in for the bundled ad SDK's plug-in framework (no plug-in is fetched or loaded here): one version of a plug-in
// kept on the device.
package com.kwad.library.solder.lib.c;

public class PluginVersion {
    public String pluginName;
    public String version;
}
