// Stand-in for the bundled ad SDK's host class loader: the parent of a plug-in's class loader, answering from the host app.
package com.kwad.library.plugin.classloader;

import dalvik.system.BaseDexClassLoader;

public class HostClassLoader extends ClassLoader {
    public HostClassLoader(BaseDexClassLoader host) {
        super(host);
    }
}
