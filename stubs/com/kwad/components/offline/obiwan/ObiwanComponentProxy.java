// Stand-in for the bundled ad SDK's handle on the started log offline component, registered for the rest of the SDK.
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.plugin.api.obiwan.ObiwanComponent;
import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;

public class ObiwanComponentProxy implements ObiwanComponent {
    private final IObiwanOfflineCompo compo;

    public ObiwanComponentProxy(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public IObiwanLogcat getLog() {
        return compo.getLog();
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
