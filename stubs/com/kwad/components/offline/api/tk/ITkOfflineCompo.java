// Stand-in for the bundled ad SDK's template offline component: started with its settings.
package com.kwad.components.offline.api.tk;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface ITkOfflineCompo extends IOfflineCompo<ITkOfflineCompoInitConfig> {
    void init(Context context, ITkOfflineCompoInitConfig config, InitCallBack callBack);
}
