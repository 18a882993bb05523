// Stand-in for the bundled ad SDK's request settings of a plug-in (an offline component or a native library): where
// it is fetched, its name or id, version, checksum and details, and the class loader it hangs under.
package com.kwad.library.solder.lib.config;

import java.util.Map;

public class PluginConfig {
    public String pluginName;
    public String bizKey;
    public String extraParams;
    public boolean extraParamsEnabled;
    public String url;
    public boolean enable;
    public String pluginId;
    public String version;
    public boolean forceUpdate;
    public String checksum;
    public Map<String, String> pluginMetaInfoMap;
    public ClassLoader parentClassLoader;
}
