// Stand-in for the bundled ad SDK's settings its video-player offline component starts with: how it loads its
// native libraries and the wrapper it runs in.
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    ISoLoader soLoader();

    IOfflineCompoWrapper wrapper();
}
