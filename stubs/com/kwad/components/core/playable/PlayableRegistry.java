// Stand-in for the bundled ad SDK's playable-ad channel: the results a playable page reports go to the
// handlers registered on it.
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.WebViewCallHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableRegistry {
    private final List<WebViewCallHandler.Listener> listeners = new CopyOnWriteArrayList<>();

    public void register(WebViewCallHandler.Listener listener) {
        listeners.add(listener);
    }

    public void unregister(WebViewCallHandler.Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(WebViewCallHandler.WebViewCallResult result) {
        for (WebViewCallHandler.Listener listener : listeners) {
            listener.onCallResult(result);
        }
    }
}
