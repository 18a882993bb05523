// Stand-in for the bundled ad SDK's log offline component: started with its settings, it gives its log and takes
// the SDK's config again when it changes.
package com.kwad.components.offline.api.obiwan;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface IObiwanOfflineCompo extends IOfflineCompo<IObiwanOfflineCompoInitConfig> {
    void init(Context context, IObiwanOfflineCompoInitConfig config, InitCallBack callBack);

    IObiwanLogcat getLog();

    void updateConfigs();
}
