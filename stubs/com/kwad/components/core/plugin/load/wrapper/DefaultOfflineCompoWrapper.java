// Stand-in for the bundled ad SDK's plain wrapper of an offline component: it carries the component's name.
package com.kwad.components.core.plugin.load.wrapper;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public class DefaultOfflineCompoWrapper implements IOfflineCompoWrapper {
    private final String name;

    public DefaultOfflineCompoWrapper(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
