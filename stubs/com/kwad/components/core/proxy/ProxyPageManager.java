// Stand-in for the bundled ad SDK's register of its live proxy pages: pages report their creation and
// destruction, and each listener hears of it.
package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProxyPageManager {
    private static final ProxyPageManager INSTANCE = new ProxyPageManager();
    private final List<ProxyPageListener> listeners = new CopyOnWriteArrayList<>();

    public static ProxyPageManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ProxyPageListener listener) {
        listeners.add(listener);
    }

    public void onPageCreated(ProxyPage page) {
        for (ProxyPageListener listener : listeners) {
            listener.onCreated(page);
        }
    }

    public void onPageDestroyed(ProxyPage page) {
        for (ProxyPageListener listener : listeners) {
            listener.onDestroyed(page);
        }
    }
}
