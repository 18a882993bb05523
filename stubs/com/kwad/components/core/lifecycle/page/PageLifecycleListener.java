// Stand-in for the bundled ad SDK's listener of an ad page going to the background and coming back.
package com.kwad.components.core.lifecycle.page;

import com.kwad.components.core.proxy.ProxyPage;

public interface PageLifecycleListener {
    void onPageResumed(ProxyPage page);

    void onPagePaused(ProxyPage page);
}
