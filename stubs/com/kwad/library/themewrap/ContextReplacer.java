// Stand-in for the bundled ad SDK's plugin context replacer. A plug-in's wrapped context asks it for the application
// context, class loader, resources, system services and theme; no plug-in is loaded into this host, so each is the host's own.
package com.kwad.library.themewrap;

import android.content.Context;
import android.content.res.Resources;

public final class ContextReplacer {
    private ContextReplacer() {
    }

    public static Context wrapApplicationContext(Context context, String pluginName) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginName) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginName) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    /** The theme in use; the cached one when the context has none. */
    public static Resources.Theme wrapTheme(Resources.Theme theme, Resources.Theme cached, int themeResId, String pluginName) {
        return theme != null ? theme : cached;
    }
}
