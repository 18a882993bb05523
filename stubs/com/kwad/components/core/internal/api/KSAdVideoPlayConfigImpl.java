// Stand-in for the bundled ad SDK's video play settings object: the auto-play type (1 on any network, 2 on Wi-Fi,
// 3 never, 0 unset) and the data-flow auto-start choice (0 unset), as the host sets them.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsAdVideoPlayConfig {
    public int videoAutoPlayType;
    public int dataFlowAutoStartValue;

    public int getVideoAutoPlayType() {
        return videoAutoPlayType;
    }

    public int getDataFlowAutoStartValue() {
        return dataFlowAutoStartValue;
    }

    public boolean isDataFlowAutoStart() {
        return dataFlowAutoStartValue == 1;
    }
}
