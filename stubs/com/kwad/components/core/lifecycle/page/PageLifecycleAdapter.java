// Stand-in for the bundled ad SDK's empty PageLifecycleListener, for listeners that want one of its calls.
package com.kwad.components.core.lifecycle.page;

import com.kwad.components.core.proxy.ProxyPage;

public class PageLifecycleAdapter implements PageLifecycleListener {
    @Override
    public void onPageResumed(ProxyPage page) {
    }

    @Override
    public void onPagePaused(ProxyPage page) {
    }
}
