// Stand-in for the ad SDK's plugin-name check of crash messages: a message that names the plugin loader's
// own package is the loader's, not the host's.
package com.kwad.library.solder.lib;

public final class PluginNameMatcher {
    public static boolean matches(String msg) {
        return msg != null && msg.contains("com.kwad.library.solder");
    }
}
