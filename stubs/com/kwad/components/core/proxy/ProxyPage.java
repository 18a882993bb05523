// Stand-in for the bundled ad SDK's page hosted by its proxy activity (a full-screen ad page).
package com.kwad.components.core.proxy;

public interface ProxyPage {
}
