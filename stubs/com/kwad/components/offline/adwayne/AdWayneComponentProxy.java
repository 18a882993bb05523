// Stand-in for the bundled ad SDK's handle on the started video-player offline component, registered for the rest
// of the SDK.
package com.kwad.components.offline.adwayne;

import com.kwad.components.core.plugin.api.adwayne.AdWaynePlayerComponent;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public class AdWayneComponentProxy implements AdWaynePlayerComponent {
    private final IAdWaynePlayerOfflineCompo player;

    public AdWayneComponentProxy(IAdWaynePlayerOfflineCompo player) {
        this.player = player;
    }

    public IAdWaynePlayerOfflineCompo getPlayer() {
        return player;
    }
}
