// Stand-in for the bundled ad SDK's wrapper an offline component runs in, named after the component.
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
    String getName();
}
