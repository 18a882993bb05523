// Stand-in for the bundled ad SDK's template (Tachikoma) render manager: it keeps the render listeners. No
// template engine is bundled here, so no render reports to them.
package com.kwad.components.core.webview.tachikoma.manager;

import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TkRenderManager {
    private static final TkRenderManager INSTANCE = new TkRenderManager();
    private final List<TkRenderListener> listeners = new CopyOnWriteArrayList<>();

    public static TkRenderManager getInstance() {
        return INSTANCE;
    }

    public void addRenderListener(TkRenderListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeRenderListener(TkRenderListener listener) {
        listeners.remove(listener);
    }
}
