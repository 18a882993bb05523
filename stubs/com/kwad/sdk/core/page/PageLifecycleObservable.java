// Stand-in for the bundled ad SDK's notice of an ad page being shown and hidden, to each listener.
package com.kwad.sdk.core.page;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PageLifecycleObservable {
    private final List<PageLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PageLifecycleListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PageLifecycleListener listener) {
        listeners.remove(listener);
    }

    public void notifyPageShow() {
        for (PageLifecycleListener listener : listeners) {
            listener.onPageShow();
        }
    }

    public void notifyPageHide() {
        for (PageLifecycleListener listener : listeners) {
            listener.onPageHide();
        }
    }
}
