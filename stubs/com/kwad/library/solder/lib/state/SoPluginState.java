// Stand-in for the bundled ad SDK's state of a native-library plug-in request.
package com.kwad.library.solder.lib.state;

import com.kwad.library.solder.lib.plugin.BasePluginState;

public class SoPluginState extends BasePluginState {
}
