// Stand-in for the bundled ad SDK's settings of its template offline component.
package com.kwad.components.offline.api.tk;

public interface ITkOfflineCompoInitConfig {
}
