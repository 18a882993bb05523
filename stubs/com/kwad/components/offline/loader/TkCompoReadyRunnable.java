// Stand-in for the bundled ad SDK's task run once the template component is registered: it logs the ready component.
package com.kwad.components.offline.loader;

import com.kwad.components.offline.api.InitCallBack;
import com.kwad.sdk.core.log.Logger2;

public class TkCompoReadyRunnable implements Runnable {
    private final TkCompoWrapper wrapper;

    public TkCompoReadyRunnable(InitCallBack callBack, TkCompoWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Logger2.d("TkCompo", "ready: " + wrapper.compo);
    }
}
