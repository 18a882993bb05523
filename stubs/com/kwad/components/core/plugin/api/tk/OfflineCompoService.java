// Stand-in for the bundled ad SDK's template component as the rest of the SDK finds it (ComponentManager).
package com.kwad.components.core.plugin.api.tk;

public interface OfflineCompoService {
}
