// Stand-in for the bundled ad SDK's table of the JS handlers a template page may call, by key.
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.protocol.JsHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsHandlerRegistry {
    private final Map<String, JsHandler> handlers = new LinkedHashMap<>();

    public void register(JsHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public JsHandler get(String key) {
        return handlers.get(key);
    }

    public void destroy() {
        for (JsHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
    }
}
