// Stand-in for the bundled ad SDK's settings of its template offline component: the plain defaults.
package com.kwad.components.offline.loader;

import com.kwad.components.offline.api.tk.ITkOfflineCompoInitConfig;

public class TkOfflineInitHelper implements ITkOfflineCompoInitConfig {
}
