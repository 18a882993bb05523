// Stand-in for the bundled ad SDK's video-player offline component, started with its settings.
package com.kwad.components.offline.api.adWaynePlayer;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface IAdWaynePlayerOfflineCompo extends IOfflineCompo<IAdWaynePlayerOfflineCompoInitConfig> {
    void init(Context context, IAdWaynePlayerOfflineCompoInitConfig config, InitCallBack callBack);
}
