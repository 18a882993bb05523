// Stand-in for the bundled ad SDK's listener of its proxy pages being created and destroyed.
package com.kwad.components.core.proxy;

public abstract class ProxyPageListener {
    public abstract void onCreated(Object page);

    public abstract void onDestroyed(Object page);

    public void onPageCreate(ProxyPage page) {
    }

    public void onPageDestroy(ProxyPage page) {
    }
}
