// Stand-in for the bundled ad SDK's handle on the started template offline component, registered for the rest of
// the SDK.
package com.kwad.components.offline.loader;

import com.kwad.components.core.plugin.api.tk.OfflineCompoService;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public class TkCompoWrapper implements OfflineCompoService {
    public final ITkOfflineCompo compo;

    public TkCompoWrapper(ITkOfflineCompo compo) {
        this.compo = compo;
    }
}
